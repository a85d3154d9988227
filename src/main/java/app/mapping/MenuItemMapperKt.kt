/*
 * Maps menu items to MenuItemDto, carrying the linked entity as content, the style, and the title
 * as the label.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.MenuItem
import com.sydarix.qub.common.media.dto.MenuItemDto

fun MenuItem.toMenuItemDto() =
    MenuItemDto(entity?.toContentDto(), style?.toMenuItemStyleDto()).apply {
        label = this@toMenuItemDto.title
    }

fun List<MenuItem>.toMenuItemDtos(): List<MenuItemDto> = map { it.toMenuItemDto() }
