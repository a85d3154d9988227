package app.service

import app.navigation.actions.FontSettingsNavigationActions
import com.sydarix.qub.toolbox.NavigationDirections

abstract class ServiceLocator {

    companion object Companion {
        /**
         * Always delegates to FontSettingsNavigationActions.createDirections.
         */
        fun getService(): NavigationDirections {
            return FontSettingsNavigationActions.createDirections()
        }
    }
}
