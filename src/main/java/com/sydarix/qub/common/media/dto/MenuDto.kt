/*
 * Content holding an optional list of menu items, null when absent.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class MenuDto(
    val menuItems: List<MenuItemDto>? = null
) : ContentDto()
