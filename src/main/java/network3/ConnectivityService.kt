package network3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import app.prefs.SettingsStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import network.ConnectivityChecker
import network.NetworkState

class ConnectivityService(
    private val connectivityManager: ConnectivityManager,
    private val propertiesService: SettingsStore,
    private val connectionUtils: ConnectivityChecker,
) : NetworkState {

    private val connectionChannel = Channel<Boolean>(Channel.BUFFERED)
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            sendConnectionStatus()
        }

        override fun onLost(network: Network) {
            sendConnectionStatus()
        }
    }

    init {
        val networkRequest = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Always the same channel, so each value goes to only one of several receivers.
     */
    override fun observeConnectivity(): Channel<Boolean> {
        return connectionChannel
    }

    fun sendConnectionStatus() {
        // Blocks the callback thread for 800 ms, then reads isConnected, so the value sent is the
        // state after the wait, not at the time of the callback. send suspends further if the
        // buffer is full.
        runBlocking {
            delay(800)
            observeConnectivity().send(isConnected())
        }
    }

    override fun isConnected(): Boolean {
        return connectionUtils.hasConnectivity(connectivityManager)
    }
}
