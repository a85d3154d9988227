/*
 * Supplies the more-menu button item itself: a vertical-dots icon and a title, with a command that
 * does nothing when run.
 */
package app.moremenu

import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import moreMenu.command.Commands
import com.nurun.tva_sports.R

object MoreMenuDefaults {
    fun createMoreMenuItem(): MoreMenuItem = MoreMenuItem(
        iconRes = R.drawable.ic_dots_vertical,
        titleRes = R.string.more_menu,
        command = Commands.noOpCommand()
    )
}
