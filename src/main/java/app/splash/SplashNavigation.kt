/*
 * Supplies the two splash navigation actions, building a new argument-free ActionOnlyNavDirections
 * on each read.
 */
package app.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class SplashNavigation {
	companion object {
		val connectionAction: NavDirections
			get() = ActionOnlyNavDirections(R.id.actionNavigationConnectionFromSplash)

		val homeAction: NavDirections
			get() = ActionOnlyNavDirections(R.id.actionNavigationHomeFromSplash)
	}
}
