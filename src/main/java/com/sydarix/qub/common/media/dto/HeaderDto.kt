/*
 * Feed header holding an optional style and a list of menu items that is empty by default.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

@Keep
data class HeaderDto(
    val style: HeaderStyleDto? = null,
    val menuItems: List<MenuItemDto> = emptyList()
)
