/*
 * Paging source whose first page is the video for a slug, fetched with watch progression, and
 * whose next slug is that video's next field.
 */
package app.videodetails

import app.content.uistate.ContentListUiStateMapper
import app.page.content.BaseMultiContentViewModel
import app.paging.SlugPagingSourceResult
import usecase.GetEntityDetailsWithProgressionUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.nurun.tva_sports.R

class VideoDetailsPagingSource(private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase, multiContentStateMapper: ContentListUiStateMapper) : BaseMultiContentViewModel(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    /**
     * Every content list is shown with the same fixed color resource.
     */
    override suspend fun toContentListUi(contentListDto: ContentListDto): ContentListUI =
            ContentListUI(contentListDto, R.color.video_orchestrated_content)

    override suspend fun getFirstResult(slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<VideoDto> {
        val completeInfoResult = getEntityDetailsWithProgressionUseCase.execute<VideoDto>(slug)
        // A null result from the use case becomes an ERROR result with no data or exception; the
        // following slug is the loaded video's next value, or null when nothing loaded.
        return SlugPagingSourceResult(CommonResult(completeInfoResult?.status ?: Status.ERROR, completeInfoResult?.data, exception = completeInfoResult?.exception),
            slug = completeInfoResult?.data?.next)
    }
}
