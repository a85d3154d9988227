/*
 * Menu item styling that requires a list of ratio images for the background.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class MenuItemStyleDto(
    val backgroundImages: List<RatioImageDto>
) : ContentDto()
