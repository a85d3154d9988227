/*
 * Binds the ConnectDisconnectRedirection interface to a NavigationDestinationTracker that is made
 * with no arguments.
 */
package app.di3

import app.connection.ConnectDisconnectRedirection
import app.connection.NavigationDestinationTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoopCacheDefinition : Function2<Scope, ParametersHolder, ConnectDisconnectRedirection> {
    override fun invoke(p1: Scope, p2: ParametersHolder):  ConnectDisconnectRedirection {
        // Nothing is read from the scope, so this factory cannot fail on a missing binding.
        return NavigationDestinationTracker(

        )
    }
}
