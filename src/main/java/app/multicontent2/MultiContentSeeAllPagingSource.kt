/*
 * Loads one page of content items for a slug through the detail-with-progression use case and
 * turns the reply into the slug-based paging result that the base paging source consumes.
 */
package app.multicontent2

import app.paging.SlugPagingSource
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import usecase.GetEntityDetailsWithProgressionUseCase

class MultiContentSeeAllPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
) : SlugPagingSource<ContentDto>() {
    override suspend fun fetchPage(
        isFirstLoad: Boolean,
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<List<ContentDto>> {
        // The use case takes count before offset, which is the reverse of this method's parameter
        // order.
        val result = getEntityDetailsWithProgressionUseCase.execute<ContentListDto>(
            slug,
            count,
            offset
        )
        // A null reply becomes an ERROR result with no items and no exception, and the next cursor
        // is then null too.
        val res = CommonResult(
            result?.status ?: Status.ERROR,
            result?.data?.contents,
            result?.exception
        )
        return SlugPagingSourceResult(res, result?.data?.next)
    }
}
