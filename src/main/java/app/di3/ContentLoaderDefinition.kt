/*
 * Creates FeedPagingSource for Koin, giving it the progression-aware entity details use case, the
 * browse state service and the content list UI state mapper.
 */
package app.di3

import app.content.uistate.ContentListUiStateMapper
import browse.BrowseStateService
import feed2.FeedPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetEntityDetailsWithProgressionUseCase

object ContentLoaderDefinition : Function2<Scope, ParametersHolder, FeedPagingSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FeedPagingSource {
        // Each invoke constructs a new instance; whether one is shared depends on how the module
        // declares this factory.
        return FeedPagingSource(
            getEntityDetailsWithProgressionUseCase= p1.get<GetEntityDetailsWithProgressionUseCase>(),
            browseStateService =p1.get<BrowseStateService>(),
            multiContentStateMapper= p1.get<ContentListUiStateMapper>()
        )
    }
}
