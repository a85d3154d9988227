/*
 * Gives callers a static entry point that returns the font settings navigation directions, with no
 * instance of the class needed.
 */
package app.service

import app.navigation.actions.FontSettingsNavigationActions
import androidx.navigation.NavDirections
abstract class ServiceLocator {

    companion object Companion {
        /**
         * Always delegates to FontSettingsNavigationActions.fontSettingsAction.
         */
        fun getService(): NavDirections {
            return FontSettingsNavigationActions.fontSettingsAction()
        }
    }
}
