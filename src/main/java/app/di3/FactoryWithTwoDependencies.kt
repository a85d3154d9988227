/*
 * Builds an AddLastInQueueCommand from two unqualified Koin lookups whose types are inferred from
 * the command's constructor parameters.
 */
package app.di3

import moreMenu.command.AddLastInQueueCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithTwoDependencies : Function2<Scope, ParametersHolder, AddLastInQueueCommand> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddLastInQueueCommand {
        return AddLastInQueueCommand(
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
