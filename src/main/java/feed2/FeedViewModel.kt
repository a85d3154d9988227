/*
 * Exposes one feed to the UI by driving FeedPagingSource through the inherited multi-content
 * machinery. loadFeed records the slug, binds the paging source to the inherited LiveData and
 * updates paging. The base class then delivers content to setContent, which keeps it only if it is
 * a FeedDto. setUiStates publishes and tracks whatever feed setContent last stored.
 */
package feed2

import analytics.AnalyticsEventService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content.uistate.ContentListUiStateMapper
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import app.features.LibraryFeature
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.multicontent.MultiContentViewModel
import app.page.content.CompleteInfoService
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import exclusivecontent.ExclusiveContentService
import media.reference.ReferenceEntitiesDataSource
import moreMenu.command.ShareCommand
import browse.BrowseStateService
import app.browse.RefreshStateService
import time.Clock2
import ui.state.UiState2

open class FeedViewModel(
    private val feedPagingSource: FeedPagingSource,
    private val analyticsEventService: AnalyticsEventService,
    featureFlagService: FeatureChecker,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    browseStateService: BrowseStateService,
    refreshStateService: RefreshStateService,
    getCompleteInfoService: CompleteInfoService,
    referenceEntitiesDataSource: ReferenceEntitiesDataSource?,
    multiContentStateMapper: ContentListUiStateMapper?,
    shareCommand: ShareCommand,
    clock: Clock2,
    val configService: RemoteConfigSource,
    advertisementPositionResolver: LabelProvider
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    feedPagingSource,
    getCompleteInfoService,
    configService,
    exclusiveContentDialogService,
    browseStateService,
    refreshStateService,
    referenceEntitiesDataSource,
    multiContentStateMapper,
    shareCommand,
    clock,
    advertisementPositionResolver
) {
    /**
     * Holds the last FeedDto given to setContent, or null when that content was not a feed.
     */
    private var currentFeed: FeedDto? = null
    private var feedLiveData = MutableLiveData<FeedDto?>()
    /**
     * Reading browseKey before loadFeed has run throws UninitializedPropertyAccessException.
     */
    lateinit var feedSlug: String
    /**
     * Evaluated once, at construction; later flag changes are not seen.
     */
    val featureEnabled: Boolean =
        featureFlagService.isFeatureEnabled(LibraryFeature(TypologyEnum.FEED))
    private fun trackFeedView() {

        currentFeed?.let { analyticsEventService.trackFeed(it) }
    }

    private fun onFeedLoaded() {
        // When there is no feed, feedLiveData keeps its previous value, but progress is hidden
        // either way.
        currentFeed?.let {
            feedLiveData.value = it
        }
        progressVisible.value = false
    }

    override fun setContent(dto: ContentDto?) {
        super.setContent(dto)
        // Content that is not a FeedDto leaves currentFeed null, so sticky content is off and no
        // view is tracked.
        currentFeed = dto as? FeedDto?
        hasStickyContent = currentFeed?.hasStickyContent ?: false
    }

    /**
     * Each call publishes and tracks again, even when the feed has not changed.
     */
    override fun setUiStates(data: List<UiState2>?) {
        super.setUiStates(data)
        onFeedLoaded()
        trackFeedView()
    }

    fun getFeedLiveData(): LiveData<FeedDto?> {
        return feedLiveData
    }

    fun loadFeed(slug: String?, refresh: Boolean, persistData: Boolean) {
        // A null slug is stored as an empty string, but the binding below still receives the
        // original, possibly null, slug.
        feedSlug = slug?:""
        feedPagingSource.bindContentLiveData(contentDtoLiveData, stateLiveData, isEmptyLiveData, this, slug)
        updatePagingSource(feedPagingSource, refresh, persistData)
        // Cleared as soon as updatePagingSource returns, not when data arrives.
        loadingLiveData.value = false
    }

    /**
     * Browse state is always enabled and keyed by the current feed slug.
     */
    override val browseKey get() = feedSlug

    override fun isBrowseStateEnabled() = true

}
