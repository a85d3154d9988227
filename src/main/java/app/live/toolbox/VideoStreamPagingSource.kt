/*
 * Supplies video stream content for a slug on top of BaseMultiContentViewModel. getFirstResult
 * fetches the entity with progression from the use case and wraps it in a SlugPagingSourceResult,
 * taking the next key from the stream's next field. toContentListUi tags content lists with the
 * video orchestrated content colour.
 */
package app.live.toolbox

import app.content.uistate.ContentListUiStateMapper
import app.page.content.BaseMultiContentViewModel
import app.paging.SlugPagingSourceResult
import usecase.GetEntityDetailsWithProgressionUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.nurun.tva_sports.R

class VideoStreamPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    multiContentStateMapper: ContentListUiStateMapper
) : BaseMultiContentViewModel(
    getEntityDetailsWithProgressionUseCase,
    multiContentStateMapper
) {

    override suspend fun toContentListUi(contentListDto: ContentListDto) =
        ContentListUI(contentListDto, R.color.video_orchestrated_content)

    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<VideoStreamDto> {
        // The cast allows a null result, in which case the result below gets status ERROR, null
        // data and exception, and a null next key.
        val result = getEntityDetailsWithProgressionUseCase.execute<VideoStreamDto>(slug) as CommonResult<VideoStreamDto?>?

        return SlugPagingSourceResult(
            commonResult = CommonResult(
                result?.status ?: Status.ERROR,
                result?.data,
                result?.exception
            ),
            result?.data?.next
        )
    }
}
