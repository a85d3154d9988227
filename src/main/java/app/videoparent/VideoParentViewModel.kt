/*
 * Drives the video parent detail screen on top of MediaDetailViewModel, which receives the paging
 * source and services. It copies the resume state from videoParentResumeUiManager into a
 * StateFlow. When the detail dto is set, the dto is forwarded to that manager, so the resume state
 * follows the current item. Season and related-content switches come from feature flags keyed on
 * the VIDEO_PARENT typology. The analytics calls read the current value of mediaLiveData and do
 * nothing while it is null.
 */
package app.videoparent

import androidx.lifecycle.viewModelScope
import app.feature.FeatureChecker
import app.features.MoreMenuFeature
import app.features.RelatedVideosFeature
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.ixtevia.MediaDetailViewModel
import app.page.content.CompleteInfoService
import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import ads.AdSlotRenderer
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoParentDto
import exclusivecontent.ExclusiveContentService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import moreMenu.command.ShareCommand
import analytics.AnalyticsEventService
import time.Clock2

/**
 * ViewModel for VideoParent screen implementation.
 * Extends [MediaDetailViewModel]
 */
class VideoParentViewModel(
    private val videoShowPagingSource: VideoParentPagingSource,
    getCompleteInfoService: CompleteInfoService,
    private val analyticsEventService: AnalyticsEventService,
    lazyLoadContentUseCase: ContentLazyLoader,
    private val featureFlagService: FeatureChecker,
    exclusiveContentDialogService: ExclusiveContentService,
    multiContentStateMapper: ContentListUiStateMapper,
    shareCommand: ShareCommand,
    clock: Clock2,
    configService: RemoteConfigSource,
    advertisementPositionResolver: LabelProvider,
    adManagerService: AdSlotRenderer,
    private val videoParentResumeUiManager: VideoParentSource
) : MediaDetailViewModel<VideoParentDto>(
    videoShowPagingSource,
    getCompleteInfoService,
    lazyLoadContentUseCase,
    featureFlagService,
    exclusiveContentDialogService,
    multiContentStateMapper,
    shareCommand,
    clock,
    configService,
    advertisementPositionResolver,
    adManagerService
) {
    /**
     * Holds null until the resume manager emits its first state.
     */
    private val mutableUiState = MutableStateFlow<VideoParentResumeUiState?>(null)
    val uiState: StateFlow<VideoParentResumeUiState?> = mutableUiState.asStateFlow()

    /**
     * Assigned only at the end of init, so code that runs inside the superclass constructor,
     * before this class's initializers, reads it as false.
     */
    private val initialized: Boolean

    init {
        // Mirror the resume UI manager's state into this ViewModel's UI state
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it lasts until the ViewModel is cleared, and
            // each emission replaces the previous state.
            videoParentResumeUiManager.observeState().collect {
                mutableUiState.value = it
            }
        }
        initialized = true
    }

    override val canShowSeasons: Boolean get() {
        return featureFlagService.isFeatureEnabled(MoreMenuFeature(TypologyEnum.VIDEO_PARENT))
    }

    override val canLoadRelated: Boolean get() {
        return featureFlagService.isFeatureEnabled(RelatedVideosFeature(TypologyEnum.VIDEO_PARENT))
    }

    /**
     * True for any read after construction finishes; reads made earlier get false, as described at
     * initialized.
     */
    override val showsSeasonsWithSeasonZero: Boolean get() {
        return initialized
    }

    override fun onEpisodeSelected(id: String) {
        // The id is handed to the paging source as its season id.
        videoShowPagingSource.setSeasonId(id)
    }

    override fun onPrimaryAction() {
        mediaLiveData.value?.let { analyticsEventService.trackVideoParentScreen(it) }
    }

    override fun trackAnalytics(analyticsDto: AnalyticsDto) {
        mediaLiveData.value?.let { analyticsEventService.trackVideoDetails(it, analyticsDto) }
    }

    /**
     * The superclass is updated first; only a non-null dto reaches the resume manager, so a null
     * dto goes to the superclass alone.
     */
    override fun setIxteVia(dto: VideoParentDto?) {
        super.setIxteVia(dto)
        dto?.let { videoParentResumeUiManager.updateVideoParent(viewModelScope, it) }
    }
}
