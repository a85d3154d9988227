/*
 * Builds the content item UI state factory from the Android context and four services, each
 * resolved by type.
 */
package app.di2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.content.uistate.ContentItemUiStateFactory

internal object PlayerSessionFactoryDefinition : Function2<Scope, ParametersHolder, ContentItemUiStateFactory> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ContentItemUiStateFactory {
        // androidContext throws if Koin was started without an Android context, so this definition
        // needs a container set up for Android.
        return ContentItemUiStateFactory(
            context = scope.androidContext(),
            configService = scope.get(),
            permissionService = scope.get(),
            featureFlagService = scope.get(),
            stepDataFactory = scope.get()
        )
    }
}
