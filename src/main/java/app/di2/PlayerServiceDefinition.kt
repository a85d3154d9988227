/*
 * Binds ItemUiStateFactory to a HeroItemMapper built from the Android context, four type-inferred
 * dependencies and a fixed false flag.
 */
package app.di2

import app.content.uistate.HeroItemMapper
import app.content.uistate.ItemUiStateFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerServiceDefinition : Function2<Scope, ParametersHolder, ItemUiStateFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): ItemUiStateFactory {
        // The false literal is the fifth positional argument, and moving it would shift which
        // types Koin infers for its neighbours.
        return HeroItemMapper(
            scope.androidContext(),
            scope.get(),
            scope.get(),
            scope.get(),
            false,
            scope.get(),
        )
    }
}
