package `is`

import app.connection.ConnectionButtonsFragment
import app.connection.ConnectionFragment2
import app.connection.GuestRestrictionDialogFragment
import app.connection.GuestRestrictionDialogLauncher

/**
 * Shows the guest restriction dialog with the usual connection buttons (login, register, guest).
 */
class GuestRestrictionDisplayerImpl : GuestRestrictionDialogLauncher() {
    override fun createDialog(iconResId: Int, messageResId: Int): GuestRestrictionDialogFragment =
        GuestRestrictionButtonsDialog(iconResId, messageResId)
}

/**
 * A top-level class, as the fragment manager refuses anonymous fragments.
 */
class GuestRestrictionButtonsDialog(iconResId: Int, messageResId: Int) :
    GuestRestrictionDialogFragment(iconResId, messageResId) {
    override fun createButtonsFragment(): ConnectionFragment2 = ConnectionButtonsFragment()
}
