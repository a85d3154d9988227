/*
 * Builds a MenuDto from the entity's menu items, then fills the shared content fields from the
 * entity and extra data.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.MenuEntity
import com.sydarix.qub.common.media.dto.MenuDto

internal fun MenuEntity.toMenuDto(extraData: ExtraData?): MenuDto {
    val menuItemDtoList = this.menuItems.toMenuItemDtoList()

    return MenuDto(menuItemDtoList).apply {
        populateContent(this, extraData)
    }
}
