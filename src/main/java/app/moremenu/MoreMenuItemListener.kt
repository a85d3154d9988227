package app.moremenu

import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem

/**
 * Callback from a menu row to its host when the user picks an item.
 */
interface MoreMenuItemListener {
    fun onMenuItemSelected(moreMenuItem: MoreMenuItem)
}
