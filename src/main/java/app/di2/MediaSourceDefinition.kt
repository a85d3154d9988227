/*
 * Provides ItemUiStateDispatcher by resolving all four constructor arguments from Koin by their
 * parameter types, and the parameters holder is unused.
 */
package app.di2

import app.content.uistate.ItemUiStateDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaSourceDefinition :
    Function2<Scope, ParametersHolder, ItemUiStateDispatcher> {
    override fun invoke(scope: Scope, params: ParametersHolder): ItemUiStateDispatcher =
        ItemUiStateDispatcher(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
