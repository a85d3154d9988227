/*
 * Provides the overlay item UI state factory through its default implementation, built from the
 * Android context and four services, each resolved by type.
 */
package app.di2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.content.uistate.DefaultOverlayItemUiStateFactory
import app.content.uistate.OverlayItemUiStateFactory

internal object ServiceFactoryDefinition : Function2<Scope, ParametersHolder, OverlayItemUiStateFactory> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): OverlayItemUiStateFactory {
        // Callers that ask for the OverlayItemUiStateFactory type get this implementation, because
        // the definition's return type is the interface.
        return DefaultOverlayItemUiStateFactory(
            context = scope.androidContext(),
            configService = scope.get(),
            permissionService = scope.get(),
            featureFlagService = scope.get(),
            stepDataFactory = scope.get()
        )
    }
}
