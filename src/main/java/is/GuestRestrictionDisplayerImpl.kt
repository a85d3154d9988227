package `is`

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.connection.ConnectionButtonsFragment
import app.connection.GuestRestrictionDialogFragment
import app.connection.GuestRestrictionDialogLauncher

/**
 * Shows the guest restriction dialog with the app's connection buttons under its icon and message.
 */
class GuestRestrictionDisplayerImpl : GuestRestrictionDialogLauncher() {

    override fun createDialog(
        @DrawableRes iconResId: Int,
        @StringRes messageResId: Int
    ): GuestRestrictionDialogFragment = ButtonsDialog(iconResId, messageResId)

    class ButtonsDialog(iconResId: Int, messageResId: Int) : GuestRestrictionDialogFragment(iconResId, messageResId) {
        override fun createButtonsFragment() = ConnectionButtonsFragment()
    }
}
