package app.di2

import com.sydarix.qub.common.media.dto.library.ContentDto
import search.Search2
import x00.b_2

object SearchViewModelFactory :
    Function2<z00.a_2, w00.a_2, Search2<List<ContentDto>>> {
    /**
     * Two dependencies are looked up by qualifier string, which must match their declarations; the
     * other two by type only.
     */
    override fun invoke(
        viewModel: z00.a_2,
        parameterHolder: w00.a_2,
    ): Search2<List<ContentDto>> =
        Search2(
            searchService = viewModel.get(qualifier = b_2.b("TVAS_SEARCH_USECASE")),
            localContentStore = viewModel.get(),
            screenStore = viewModel.get(),
            analyticsEventService = viewModel.get(qualifier = b_2.b("ANALYTICS_EVENT_SERVICE")),
        )
}
