package app.connection

import x4.NavController
import x4.l_2

class NavigationDestinationTracker : ConnectDisconnectRedirection {

    private var currentDestination: l_2? = null

    private fun findDestination(navController: NavController): l_2? {
        val destinations = navController.E()
            .mapNotNull {
                // An entry whose lookup throws IllegalArgumentException is dropped rather than
                // failing the search.
                try {
                    navController.z(it.s())
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        return destinations.find {
            it.e() == navController.C()
        }
    }

    /**
     * This does not navigate. It only records the match for getNavHandle, which is null when
     * nothing matches.
     */
    override fun redirect(navController: NavController) {
        currentDestination = findDestination(navController)
    }

    override fun getNavHandle(): l_2? = currentDestination
}
