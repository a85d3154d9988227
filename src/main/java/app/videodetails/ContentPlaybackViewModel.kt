/*
 * Keeps the content item selected on a playback screen and exposes it to observers through
 * selectedContentLiveData. setContent stores the incoming item as pending, and the next
 * setUiStates call publishes it through updateSelectedContent. Publishing happens only when the
 * slug differs from the item already shown, or when loadPage flagged a refresh, and the loading
 * progress is hidden either way. The item displayed before each publish or clear is kept for
 * getSelectedContent. The class also forwards analytics calls, checks the pause-ads flag for the
 * subclass typology, and treats an expired session token as a guest.
 */
package app.videodetails

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsEventService
import time.Clock2
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import app.features.PauseAdsFeature
import exclusivecontent.ExclusiveContentService
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import moreMenu.command.ShareCommand
import app.multicontent.MultiContentViewModel
import app.page.content.BaseMultiContentViewModel
import app.page.content.CompleteInfoService
import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import ui.state.UiState2

abstract class ContentPlaybackViewModel<T : ContentDto>(
    private val analyticsEventService: AnalyticsEventService,
    private val configService: RemoteConfigSource,
    private val featureFlagService: FeatureChecker,
    private val videoPagingSource: BaseMultiContentViewModel,
    getCompleteInfoService: CompleteInfoService,
    private val authenticationService: SessionRepository,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    shareCommand: ShareCommand,
    clock: Clock2,
    advertisementPositionResolver: LabelProvider
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = videoPagingSource,
    getCompleteInfoService = getCompleteInfoService,
    configService = configService,
    exclusiveContentDialogService = exclusiveContentDialogService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {

    /**
     * Observed content, posted by updateSelectedContent and set to null by clearSelection.
     */
    val selectedContentLiveData: MutableLiveData<T?> = MutableLiveData()
    /**
     * Makes the next updateSelectedContent publish even when the slug is unchanged; set by
     * loadPage and cleared when publishing.
     */
    private var contentChangedFlag = false

    /**
     * Latest content from setContent, held until UI states arrive.
     */
    private var pendingContent: T? = null
    /**
     * Item that was on display before the latest publish or clear.
     */
    private var selectedContent: T? = null
    private var selectedIndex: Int? = null

    companion object {}

    override fun setContent(content: ContentDto?) {
        super.setContent(content)
        // Unchecked cast: because of erasure, a ContentDto of another subtype is not rejected
        // here.
        pendingContent = content as T?
    }

    abstract val typology: TypologyEnum

    fun isFeatureEnabled(): Boolean {
        // The pause-ads feature is keyed by the subclass typology.
        return featureFlagService.isFeatureEnabled(PauseAdsFeature(typology))
    }

    override fun setUiStates(states: List<UiState2>?) {
        super.setUiStates(states)
        updateSelectedContent()
    }

    fun loadPage(refresh: Boolean, persistData: Boolean) {
        if (needsRefresh(refresh, persistData)) {
            contentChangedFlag = true
        }
        updatePagingSource(videoPagingSource, refresh, persistData)
    }

    private fun updateSelectedContent() {
        // Example: pending slug "a" and shown slug "a" with the flag false means nothing is
        // posted; with the flag true the same item is posted again.
        pendingContent?.takeIf {
            (it.slug != selectedContentLiveData.value?.slug || contentChangedFlag)
        }?.let { content ->
            contentChangedFlag = false
            // Keeps the previously shown item, or the pending one when nothing was shown yet.
            selectedContent = selectedContentLiveData.value ?: pendingContent
            // postValue delivers on the main thread later, so .value still holds the old item
            // right after this call.
            selectedContentLiveData.postValue(content)
        }
        // Progress is hidden on every UI state update, even when nothing is published.
        progressVisible.value = false
    }

    /**
     * An expired session token counts as a guest.
     */
    fun isGuest(): Boolean = authenticationService.isTokenExpired()

    fun trackPlayerAdClicked() = analyticsEventService.trackPlayerAdClicked()

    fun trackPlayerAdStarted() = analyticsEventService.trackPlayerAdStarted()

    fun trackPlayerAdEnded() = analyticsEventService.trackPlayerAdEnded()

    fun trackPauseAdClicked() = analyticsEventService.trackPauseAdClicked()

    fun trackFullscreenToggle(isFullscreen: Boolean) = analyticsEventService.trackFullscreenToggle(isFullscreen)

    fun getSelectedIndex(): Int? = selectedIndex

    fun getSelectedContent(): T? = selectedContent

    fun setSelectedIndex(index: Int?) {
        selectedIndex = index
    }

    fun clearSelection() {
        // The shown item is kept as selected, and the pending item is dropped so the next
        // setUiStates does not republish it.
        selectedContent = selectedContentLiveData.value
        pendingContent = null
        selectedContentLiveData.postValue(null)
    }

    fun addVamContext(vamContext: Map<String, String>): Map<String, String> {
        // Works on a copy, leaving the caller's map unchanged; an existing "c3" entry is
        // overwritten.
        val map = vamContext.toMutableMap()
        map["c3"] = configService.themeConfig.vamId
        return map
    }
}
