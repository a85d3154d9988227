/*
 * Assembles an AddSourceToLibraryCommand with the same five-lookup pattern as AddToLibraryCommand:
 * positions two and four take the ANALYTICS_EVENT_SERVICE and QUB_CONNECT_AUTH_SERVICE bindings,
 * and the rest take default bindings.
 */
package app.di3

import moreMenu.command.AddSourceToLibraryCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FactoryAnalyticsEventWithAuth : Function2<Scope, ParametersHolder, AddSourceToLibraryCommand> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddSourceToLibraryCommand {
        return AddSourceToLibraryCommand(
            scope.get ( null, null ),
            scope.get ( named ( "ANALYTICS_EVENT_SERVICE" ), null ),
            scope.get ( null, null ),
            scope.get ( named ( "QUB_CONNECT_AUTH_SERVICE" ), null ),
            scope.get ( null, null )
        )
    }
}
