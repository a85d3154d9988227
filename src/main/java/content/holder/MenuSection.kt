/*
 * Data for a feed header row: an optional title and an optional list of menu items, where a null
 * list is bound as empty.
 */
package content.holder

import com.sydarix.qub.common.media.dto.MenuItemDto

class MenuSection(val menuItems : List<MenuItemDto>?, val title : String?)
