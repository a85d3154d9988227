/*
 * Provides VideoDetailsPagingSource built from the progression use case and the content list UI
 * state mapper.
 */
package app.di3

import app.content.uistate.ContentListUiStateMapper
import app.videodetails.VideoDetailsPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetEntityDetailsWithProgressionUseCase

private object FeatureFlagDefinition : Function2<Scope, ParametersHolder, VideoDetailsPagingSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VideoDetailsPagingSource {
        // Positional arguments: the use case must stay first and the mapper second to match the
        // constructor.
        return VideoDetailsPagingSource(
            p1.get<GetEntityDetailsWithProgressionUseCase>(),
            p1.get<ContentListUiStateMapper>(),
        )
    }
}
