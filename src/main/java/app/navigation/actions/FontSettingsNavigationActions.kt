/*
 * Builds the navigation direction for the font settings action through a companion factory, as an
 * action with no arguments bundle.
 */
package app.navigation.actions

import com.nurun.tva_sports.R
import androidx.navigation.ActionOnlyNavDirections as ActionOnlyDirection
import androidx.navigation.NavDirections as Direction

abstract class FontSettingsNavigationActions {

    companion object {
        fun fontSettingsAction(): Direction =
            ActionOnlyDirection(R.id.actionNavigationToFontSettings)
    }
}
