/*
 * Detail screen view model for TelraFenDto media, built on MediaDetailViewModel with
 * TelraFenPagingSource passed as the base's first argument. It forwards its collaborators to the
 * base class and adds only AUDIO_SHOW feature gates, the season-zero switch and analytics calls
 * that read the current mediaLiveData value.
 */
package app.telrafen

import ads.AdSlotRenderer
import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.feature.FeatureChecker
import app.features.MoreMenuFeature
import app.features.RelatedVideosFeature
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.ixtevia.MediaDetailViewModel
import app.page.content.CompleteInfoService
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import exclusivecontent.ExclusiveContentService
import moreMenu.command.ShareCommand
import analytics.AnalyticsEventService
import time.Clock2

/**
 * Only analyticsEventService and featureFlagService are kept as fields here. Every other argument
 * goes straight to the base constructor.
 */
class TelraFenViewModel(
    telraFenPagingSource: TelraFenPagingSource,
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
    adManagerService: AdSlotRenderer
) : MediaDetailViewModel<TelraFenDto>(
    telraFenPagingSource,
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
    private var endReached = false
    /**
     * Read on every access, so a change to the RelatedVideosFeature flag for AUDIO_SHOW takes
     * effect on the next read.
     */
    override val canLoadRelated: Boolean
    get() = featureFlagService.isFeatureEnabled(RelatedVideosFeature(TypologyEnum.AUDIO_SHOW))

    /**
     * Gated by the MoreMenuFeature flag for AUDIO_SHOW and also checked on each read.
     */
    override val canShowSeasons: Boolean
        get() = featureFlagService.isFeatureEnabled(MoreMenuFeature(TypologyEnum.AUDIO_SHOW))

    /**
     * Follows endReached rather than a feature flag; it starts false, so a season 0 hides the
     * seasons row at first.
     */
    override val showsSeasonsWithSeasonZero: Boolean
        get() = endReached

    /**
     * Left empty, so selecting an episode triggers nothing in this class.
     */
    override fun onEpisodeSelected(id: String) {}

    /**
     * Tracks only once media has loaded. With a null mediaLiveData value the call is skipped.
     */
    override fun onPrimaryAction() {
        mediaLiveData.value?.let { analyticsEventService.trackRadioShow(it) }
    }

    /**
     * Uses the same null guard as onPrimaryAction and passes the loaded media and the given
     * analyticsDto together to trackTelraFenDetails.
     */
    override fun trackAnalytics(analyticsDto: AnalyticsDto) {
        mediaLiveData.value?.let {
            analyticsEventService.trackTelraFenDetails(it, analyticsDto)
        }
    }

}
