/*
 * Provides NetworkState as a ConnectivityService built from three dependencies, each looked up in
 * the scope by its parameter type with no qualifier.
 */
package app.di

import network.NetworkState
import network3.ConnectivityService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object NetworkMonitorDefinition : Function2<Scope, ParametersHolder, NetworkState> {
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkState =
        ConnectivityService(scope.get(null, null), scope.get(null, null), scope.get(null, null))
}
