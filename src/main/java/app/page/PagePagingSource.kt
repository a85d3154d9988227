/*
 * Pages through a page identified by its slug. The first load refreshes the browse state for that
 * slug, then fetches the entity details with progression and converts them through the inherited
 * mapResult.
 */
package app.page

import browse.BrowseStateService
import usecase.GetEntityDetailsWithProgressionUseCase
import app.content.uistate.ContentListUiStateMapper
import app.page.content.BaseMultiContentViewModel
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Loads the content of a page by its slug.
 */
open class PagePagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val browseStateService: BrowseStateService,
    multiContentStateMapper: ContentListUiStateMapper
) : BaseMultiContentViewModel(
    getEntityDetailsWithProgressionUseCase,
    multiContentStateMapper
) {

    /**
     * The browse state is requested before the details call, so it is loaded even if that call
     * fails.
     */
    override suspend fun getFirstResult(slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<out ContentDto?> {
        browseStateService.loadBrowseState(slug)
        return mapResult(getEntityDetailsWithProgressionUseCase.execute<ContentDto>(slug))
    }
}
