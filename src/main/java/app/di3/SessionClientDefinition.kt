/*
 * Provides VideoParentPagingSource, which gets the lazy loader and feature checks in addition to
 * the progression use case and the UI state mapper.
 */
package app.di3

import app.content.uistate.ContentListUiStateMapper
import app.feature.FeatureChecker
import app.lazyload.ContentLazyLoader
import app.videoparent.VideoParentPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetEntityDetailsWithProgressionUseCase

internal object SessionClientDefinition : Function2<Scope, ParametersHolder, VideoParentPagingSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VideoParentPagingSource {
        // The FeatureChecker binding is passed as featureFlagService; all four dependencies are
        // resolved by type alone, so each needs an unqualified binding in the scope.
        return VideoParentPagingSource(
           getEntityDetailsWithProgressionUseCase= p1.get<GetEntityDetailsWithProgressionUseCase>(),
            lazyLoadContentUseCase = p1.get<ContentLazyLoader>(),
            featureFlagService = p1.get<FeatureChecker>(),
            multiContentStateMapper = p1.get<ContentListUiStateMapper>()
        )
    }
}
