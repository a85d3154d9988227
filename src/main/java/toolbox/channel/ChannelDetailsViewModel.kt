/*
 * Exposes a channel's details alongside its multi-content list and reports a channel view to
 * analytics when the shown channel changes. loadChannel binds this view model's LiveData to the
 * paging source for a slug and then updates paging, while content passed through setContent is
 * mirrored into a details LiveData.
 */
package toolbox.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsEventService
import app.config3.RemoteConfigSource
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.multicontent.MultiContentViewModel
import app.page.content.CompleteInfoService
import time.Clock2
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import exclusivecontent.ExclusiveContentService
import moreMenu.command.ShareCommand

class ChannelDetailsViewModel(
    private val analyticsEventService: AnalyticsEventService,
    private val channelDetailsPagingSource: ChannelDetailsPagingSource,
    getCompleteInfoService: CompleteInfoService,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    shareCommand: ShareCommand,
    clock: Clock2,
    configService: RemoteConfigSource,
    advertisementPositionResolver: LabelProvider
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    channelDetailsPagingSource,
    getCompleteInfoService,
    configService,
    exclusiveContentDialogService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {

    private fun trackChannelDetails(channelDetailsDto: ChannelDetailsDto?) {
        channelDetailsDto?.let { analyticsEventService.trackChannel(channelDetailsDto) }
    }

    private var detailsLiveData = MutableLiveData<ChannelDetailsDto?>()

    private fun postDetails(channelDetailsDto: ChannelDetailsDto?) {
        // Uses setValue, so it must run on the main thread, as LiveData requires.
        detailsLiveData.value = channelDetailsDto
    }

    override fun setContent(contentDto: ContentDto?) {
        super.setContent(contentDto)
        // The old slug must be read before postDetails replaces the value; otherwise it would
        // always equal the new slug and tracking would never fire.
        val oldValue = detailsLiveData.value?.slug
        val newValue = contentDto?.slug
        // Content that is not a ChannelDetailsDto is stored as null, and trackChannelDetails then
        // does nothing.
        postDetails(contentDto as? ChannelDetailsDto)
        // For example, setting the channel with slug a twice tracks once, and switching to slug b
        // tracks again.
        if (oldValue != newValue) {
            trackChannelDetails(detailsLiveData.value)
        }
    }

    fun getDetails(): LiveData<ChannelDetailsDto?> {
        return detailsLiveData
    }

    fun loadChannel(slug: String, refresh: Boolean, persistData: Boolean) {
        channelDetailsPagingSource.bindContentLiveData(
            contentDtoLiveData,
            stateLiveData,
            isEmptyLiveData,
            this,
            slug
        )
        updatePagingSource(channelDetailsPagingSource, refresh, persistData)
    }
}
