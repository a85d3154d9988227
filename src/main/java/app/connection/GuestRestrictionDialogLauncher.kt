/*
 * Shows a new guest-restriction dialog on each call under one fixed tag, leaving subclasses to
 * build the dialog.
 */
package app.connection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

abstract class GuestRestrictionDialogLauncher : GuestRestrictionDisplayer {
    abstract fun createDialog(
        @DrawableRes iconResId: Int,
        @StringRes messageResId: Int
    ): GuestRestrictionDialogFragment

    override fun showGuestRestrictionDialog(
        @DrawableRes iconResId: Int,
        @StringRes messageResId: Int,
        fragmentManager: FragmentManager
    ) {
        // Each call creates and shows a fresh dialog, and the shared tag lets the fragment manager
        // find it later.
        createDialog(iconResId, messageResId).show(fragmentManager, DIALOG_TAG)
    }

    private companion object {
        const val DIALOG_TAG = "GuestRestrictionDialogFragment"
    }
}
