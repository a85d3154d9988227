/*
 * Maps menu items to MenuItemDtos, converting the entity and style when present and using the
 * item's title as the label.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.MenuItem
import com.sydarix.qub.common.media.dto.MenuItemDto

internal fun MenuItem.toMenuItemDto(): MenuItemDto {
    return MenuItemDto(entity?.toContentDto(), style?.toMenuItemStyleDto()).apply {
        label = title
    }
}

internal fun List<MenuItem>.toMenuItemDtoList(): List<MenuItemDto> {
    return map { it.toMenuItemDto() }
}
