package app.di

import network.NetworkState
import network3.ConnectivityService
import org.koin.core.scope.Scope

/**
 * Binds ConnectivityService as NetworkState, and all three constructor arguments are resolved by
 * type.
 */
internal object NetworkMonitorDefinition : Function2<Scope, w00.a_2, NetworkState> {
    override fun invoke(scope: Scope, params: w00.a_2): NetworkState =
        ConnectivityService(scope.get(null, null), scope.get(null, null), scope.get(null, null))
}
