/*
 * Builds an AddFirstInQueueCommand from two default Koin bindings, in the same shape as the
 * add-last queue command definition.
 */
package app.di3

import moreMenu.command.AddFirstInQueueCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PairServiceDefinition2 : Function2<Scope, ParametersHolder, AddFirstInQueueCommand> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddFirstInQueueCommand {
        return AddFirstInQueueCommand(
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
