package app.navigation.actions

import com.nurun.tva_sports.R
import navigation.ActionOnlyDirection
import navigation.Direction

abstract class FontSettingsNavigationActions {

    companion object {
        /**
         * Carries no arguments. Only the action id is navigated to.
         */
        fun fontSettingsAction(): Direction =
            ActionOnlyDirection(R.id.actionNavigationToFontSettings)
    }
}
