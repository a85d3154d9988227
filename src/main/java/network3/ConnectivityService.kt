package network3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import app.prefs.SettingsStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import network.ConnectivityChecker
import network.NetworkState

class ConnectivityService(
    private val connectivityManager: ConnectivityManager,
    private val propertiesService: SettingsStore,
    private val connectionUtils: ConnectivityChecker,
) : NetworkState {

    private val connectionChannel = MutableStateFlow(isConnected())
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
     * Always the same flow, so every collector sees each latest value.
     */
    override fun observeConnectivity(): StateFlow<Boolean> {
        return connectionChannel
    }

    fun sendConnectionStatus() {
        // Blocks the callback thread for 800 ms, then reads isConnected, so the value sent is the
        // state after the wait, not at the time of the callback. A value equal to the last one
        // reaches no collector.
        runBlocking {
            delay(800)
            connectionChannel.value = isConnected()
        }
    }

    override fun isConnected(): Boolean {
        return connectionUtils.hasConnectivity(connectivityManager)
    }
}
