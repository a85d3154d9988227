package network

import kotlinx.coroutines.flow.StateFlow

/**
 * Declares connectivity that can be read once or observed as a StateFlow.
 */
interface NetworkState {
    fun observeConnectivity(): StateFlow<Boolean>
    fun isConnected(): Boolean
}
