/*
 * Assembles an AddToLibraryCommand from five Koin lookups: the second and fourth use the
 * ANALYTICS_EVENT_SERVICE and QUB_CONNECT_AUTH_SERVICE qualifiers, and the other three use the
 * default binding for their parameter type.
 */
package app.di3

import moreMenu.command.AddToLibraryCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FactoryAnalyticsEventDefinition : Function2<Scope, ParametersHolder, AddToLibraryCommand> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddToLibraryCommand {
        return AddToLibraryCommand(
            scope.get ( null, null ),
            scope.get ( named ( "ANALYTICS_EVENT_SERVICE" ), null ),
            scope.get ( null, null ),
            scope.get ( named ( "QUB_CONNECT_AUTH_SERVICE" ), null ),
            scope.get ( null, null )
        )
    }
}
