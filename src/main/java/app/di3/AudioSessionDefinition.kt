/*
 * Supplies a ConnectivityChecker backed by a new NetworkConnectivityChecker; it needs nothing from
 * the scope and ignores the params holder.
 */
package app.di3

import network.ConnectivityChecker
import network2.NetworkConnectivityChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioSessionDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, ConnectivityChecker> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ConnectivityChecker = NetworkConnectivityChecker()
}
