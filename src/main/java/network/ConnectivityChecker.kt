package network

import android.net.ConnectivityManager

/**
 * Declares a connectivity check that uses the given ConnectivityManager.
 */
interface ConnectivityChecker {
    fun hasConnectivity(connectivityManager: ConnectivityManager): Boolean
}
