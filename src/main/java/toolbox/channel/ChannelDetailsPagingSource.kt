/*
 * Loads a channel's details by slug and returns them as the first page of a paged content list.
 */
package toolbox.channel

import app.content.uistate.ContentListUiStateMapper
import app.page.content.BaseMultiContentViewModel
import app.paging.SlugPagingSourceResult
import usecase.GetEntityDetailsWithProgressionUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.ChannelDetailsDto

class ChannelDetailsPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    multiContentStateMapper: ContentListUiStateMapper
) : BaseMultiContentViewModel(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ChannelDetailsDto> {
        val channelDetailsResult =
            getEntityDetailsWithProgressionUseCase.execute<ChannelDetailsDto>(slug)
        // A null use case result becomes an ERROR status with null data and null exception, so
        // callers always receive a non-null result. The channel's next value becomes the cursor
        // for the following page, and it is null whenever the data is null.
        return SlugPagingSourceResult(
            CommonResult(
                status = channelDetailsResult?.status ?: Status.ERROR,
                data = channelDetailsResult?.data,
                exception = channelDetailsResult?.exception
            ),
            channelDetailsResult?.data?.next
        )
    }
}
