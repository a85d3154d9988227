/*
 * Contract for showing a guest-restriction dialog with a given icon and message through a fragment
 * manager.
 */
package app.connection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

interface GuestRestrictionDisplayer {
    fun showGuestRestrictionDialog(
        @DrawableRes iconResId: Int,
        @StringRes messageResId: Int,
        fragmentManager: FragmentManager
    )
}
