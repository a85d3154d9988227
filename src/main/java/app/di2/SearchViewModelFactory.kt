/*
 * Assembles a Search2 over content lists for Koin by resolving four dependencies from the scope.
 * The search service and the analytics event service are looked up by name, so definitions under
 * those exact qualifiers must be registered; the other two resolve by type.
 */
package app.di2

import com.sydarix.qub.common.media.dto.library.ContentDto
import search.Search2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

object SearchViewModelFactory :
    Function2<Scope, ParametersHolder, Search2<List<ContentDto>>> {
    override fun invoke(
        viewModel: Scope,
        parameterHolder: ParametersHolder,
    ): Search2<List<ContentDto>> =
        Search2(
            searchService = viewModel.get(qualifier = named("TVAS_SEARCH_USECASE")),
            localContentStore = viewModel.get(),
            screenStore = viewModel.get(),
            analyticsEventService = viewModel.get(qualifier = named("ANALYTICS_EVENT_SERVICE")),
        )
}
