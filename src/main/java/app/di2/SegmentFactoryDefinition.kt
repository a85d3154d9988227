/*
 * Exposes StoryCardFactory as the standalone story item builder, so that consumers depend only on
 * the StandaloneStoryItemUiStateBuilder type.
 */
package app.di2

import mivenor.StoryCardFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import standalone.StandaloneStoryItemUiStateBuilder

internal object SegmentFactoryDefinition : Function2<Scope, ParametersHolder, StandaloneStoryItemUiStateBuilder> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): StandaloneStoryItemUiStateBuilder {
        // Besides the context, it resolves five collaborators by type, one of them a content style
        // service that the other item factories here do not take.
        return StoryCardFactory(
            context = scope.androidContext(),
            permissionService = scope.get(),
            configService = scope.get(),
            contentStyleService = scope.get(),
            featureFlagService = scope.get(),
            stepDataFactory = scope.get()
        )
    }
}
