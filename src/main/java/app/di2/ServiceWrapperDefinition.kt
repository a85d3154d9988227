/*
 * Binds the standalone custom page item builder interface to its implementation, which needs only
 * a navigation step factory resolved by type.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import standalone.StandaloneCustomPageItemUiStateBuilder
import sp.StandaloneCustomPageItemUiStateBuilderImpl

internal object ServiceWrapperDefinition : Function2<Scope, ParametersHolder, StandaloneCustomPageItemUiStateBuilder> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): StandaloneCustomPageItemUiStateBuilder {
        // The argument is named, so reordering the constructor's parameters does not break this
        // call.
        return StandaloneCustomPageItemUiStateBuilderImpl(
            navigationStepFactory = scope.get()
        )
    }
}
