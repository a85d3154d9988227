/*
 * Maps a header to its DTO; missing menu items become an empty list rather than null.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.Header
import com.sydarix.qub.common.media.dto.HeaderDto

fun Header.toHeaderDto(): HeaderDto {
    return HeaderDto(
        style = this.style?.toHeaderStyleDto(),
        menuItems = this.menuItems?.toList()?.toMenuItemDtos() ?: emptyList()
    )
}
