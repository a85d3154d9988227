/*
 * Maps a Header to a HeaderDto, converting the optional style and dropping null menu items, with
 * an empty menu when the list is absent.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.Header
import com.sydarix.qub.common.media.dto.HeaderDto

fun toHeaderDto(header: Header): HeaderDto {
    return HeaderDto(
        style = header.style?.let { toHeaderStyleDto(it) },
        menuItems = header.menuItems?.filterNotNull()?.toMenuItemDtoList() ?: emptyList()
    )
}
