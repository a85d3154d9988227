/*
 * One menu entry: optional wrapped content plus optional styling, both null by default.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class MenuItemDto(
    val entity: ContentDto? = null,
    val style: MenuItemStyleDto? = null
) : ContentDto()
