package app.connection

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class NavigationDestinationTracker : ConnectDisconnectRedirection {

    private var currentDestination: NavBackStackEntry? = null

    private fun findDestination(navController: NavController): NavBackStackEntry? {
        val destinations = navController.graph
            .mapNotNull {
                // An entry whose lookup throws IllegalArgumentException is dropped rather than
                // failing the search.
                try {
                    navController.getBackStackEntry(it.id)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        return destinations.find {
            it.destination == navController.currentDestination
        }
    }

    /**
     * This does not navigate. It only records the match for getNavHandle, which is null when
     * nothing matches.
     */
    override fun redirect(navController: NavController) {
        currentDestination = findDestination(navController)
    }

    override fun getNavHandle(): NavBackStackEntry? = currentDestination
}
