package network2

import android.net.ConnectivityManager
import network.ConnectivityChecker

/**
 * Connectivity as the system's active network reports it: connected or not.
 */
class NetworkConnectivityChecker : ConnectivityChecker {
    @Suppress("DEPRECATION")
    override fun hasConnectivity(connectivityManager: ConnectivityManager): Boolean =
        connectivityManager.activeNetworkInfo?.isConnected == true
}
