/*
 * Provides two navigation directions: a search action with no arguments, and a profile refresh
 * action whose bundle carries the profileDeleted flag.
 */
package app.navigation.actions

import android.os.Bundle
import com.nurun.tva_sports.R
import androidx.navigation.ActionOnlyNavDirections as ActionOnlyDirection
import androidx.navigation.NavDirections as Direction

abstract class RefreshNavigationActions {
    data class ActionRefreshProfile(private val profileDeleted: Boolean) : Direction {
        override val actionId = R.id.actionRefreshProfile
        override val arguments: Bundle
            get() = Bundle().apply {
                // The bundle is built again on each read of arguments, so it always holds the
                // value given to the constructor.
                putBoolean("profileDeleted", profileDeleted)
            }
    }

    companion object {
        fun searchAction(): Direction =
            ActionOnlyDirection(R.id.actionNavigationToSearch)

        fun refreshProfileAction(profileDeleted : Boolean): Direction {
            return ActionRefreshProfile(profileDeleted)
        }
    }
}
