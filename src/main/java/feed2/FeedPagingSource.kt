/*
 * Fetches pages for a feed slug through the progression use case, with progression always
 * requested. The first page is special: the slug's browse state is loaded first, then the whole
 * FeedDto is fetched and wrapped with its next value. Later pages fetch plain ContentDto with the
 * given offset and count and go through the inherited mapResult.
 */
package feed2

import app.content.uistate.ContentListUiStateMapper
import app.page.content.BaseMultiContentViewModel
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import browse.BrowseStateService
import usecase.GetEntityDetailsWithProgressionUseCase

class FeedPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val browseStateService: BrowseStateService,
    multiContentStateMapper: ContentListUiStateMapper
) : BaseMultiContentViewModel(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {
    override suspend fun getEntityDetails(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<out ContentDto?> {
        // Arguments go in the order slug, count, offset, then true for progression.
        val result = getEntityDetailsWithProgressionUseCase.execute<ContentDto>(slug, count, offset, true)
        return mapResult(result)
    }
    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<out ContentDto?> {
        // Only the first page loads browse state, and it does so before the fetch starts.
        browseStateService.loadBrowseState(slug)
        // count and offset keep the use case's defaults here
        val result = getEntityDetailsWithProgressionUseCase.execute<FeedDto>(slug, withProgression = true)
        // A null result still gives a result object, with Status.ERROR and null data and
        // exception. The feed's next value, null when absent, is passed alongside as the
        // continuation.
        return SlugPagingSourceResult(CommonResult(result?.status ?: Status.ERROR,result?.data as FeedDto?,result?.exception), (result?.data as FeedDto?)?.next)
    }
}
