/*
 * Contract for redirecting through a NavController and for supplying a back-stack entry that may
 * be absent.
 */
package app.connection

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

interface ConnectDisconnectRedirection {
    fun redirect(navController: NavController)
    fun getNavHandle(): NavBackStackEntry?
}
