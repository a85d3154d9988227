/*
 * Maps a MenuEntity to a MenuDto whose menu items stay null when absent, plus shared content
 * fields.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.MenuEntity
import com.sydarix.qub.common.media.dto.MenuDto

fun MenuEntity.toMenuDto(): MenuDto {
    return MenuDto(
        menuItems = this@toMenuDto.menuItems?.toMenuItemDtos()
    ).apply {
        this@toMenuDto.copyCommonToContent(this)
    }
}
