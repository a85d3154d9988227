/*
 * Builds the two directions the profile screen navigates with: a plain action to the connection
 * graph, and a refresh action that carries the profileDeleted flag.
 */
package com.zendevex.tvasports.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R
import app.navigation.actions.RefreshNavigationActions

abstract class ProfileFragmentDirections {
    companion object {
        fun toConnectionNavigation(): NavDirections = ActionOnlyNavDirections(R.id.actionProfileFragmentToConnectionNavigation)

        fun toProfileDeleted(profileDeleted: Boolean): NavDirections = RefreshNavigationActions.refreshProfileAction(profileDeleted)
    }
}
