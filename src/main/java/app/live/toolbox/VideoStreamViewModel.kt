/*
 * Runs a live video stream screen. It loads stream content through a paging source and turns the
 * selected stream into player parameters, a reference id and a logo URL. Each time the selection
 * changes, an observer with no lifecycle owner asks the stream source to resolve live programs for
 * it. A coroutine collects that source's stream updates and republishes some of them. Analytics
 * calls read the current selection and do nothing when no stream is selected.
 */
package app.live.toolbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config3.RemoteConfigSource
import app.content3.BackgroundImageSelector
import app.labels.LabelProvider
import app.labels.MetadataProvider
import app.lazyload.ContentLazyLoader
import app.live.VideoStreamSource
import analytics.VideoMetadata
import app.page.content.CompleteInfoService
import app.feature.FeatureChecker
import app.session2.SessionRepository
import targeting.CustomTargetingService
import app.videodetails.ContentPlaybackViewModel
import time.Clock2
import command.Executable
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoStreamDto
import exclusivecontent.ExclusiveContentService
import kotlinx.coroutines.launch
import library.LibraryFilter
import moreMenu.command.ShareCommand
import java.util.UUID
import video.analytics.base.VideoPlayerParams
import analytics.AnalyticsEventService

class VideoStreamViewModel(
    private val analyticsEventService: AnalyticsEventService,
    private val configService: RemoteConfigSource,
    private val authenticationService: SessionRepository,
    featureFlagService: FeatureChecker,
    private val appHelper: LibraryFilter,
    private val castTrackingObject: CastTrackingObject,
    private val videoStreamPagingSource: VideoStreamPagingSource,
    getCompleteInfoService: CompleteInfoService,
    private val liveProgramResolverService: VideoStreamSource,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    private val getAnonymousIdUseCase: Executable,
    shareCommand: ShareCommand,
    clock: Clock2,
    advertisementPositionResolver: LabelProvider,
    private val customTargetingService: CustomTargetingService?,
    private val customAdsParameters: MetadataProvider?
) :
    ContentPlaybackViewModel<VideoStreamDto>(
        analyticsEventService,
        configService,
        featureFlagService,
        videoStreamPagingSource,
        getCompleteInfoService,
        authenticationService,
        lazyLoadContentUseCase,
        exclusiveContentDialogService,
        shareCommand,
        clock,
        advertisementPositionResolver
    ) {

    override val typology: TypologyEnum
        get() = TypologyEnum.VIDEO_STREAM

    /**
     * Written only by the collector in observeSummaryResolver and exposed read-only below.
     */
    private val _streamEventsLiveData = MutableLiveData<VideoStreamDto>()

    val streamEventsLiveData: LiveData<VideoStreamDto>
        get() = _streamEventsLiveData

    /**
     * Emits null whenever the selection is null, as does the logo URL mapping below.
     */
    val referenceIdLiveData = selectedContentLiveData.map(ReferenceIdSelector)

    val channelLogoUrlLiveData = selectedContentLiveData.map(ChannelLogoUrlSelector)

    /**
     * Rebuilt on every selection change. A null selection still produces parameters: empty
     * reference id and title, null ads parameters, and shouldShowAds false.
     */
    val summaryLiveData: LiveData<VideoPlayerParams> = selectedContentLiveData.map { video ->
        val pfuId = video?.pfuId
        val referenceId = video?.referenceId ?: ""
        val title = video?.label ?: ""
        val uuid = video?.uuid
        val assetImageUrl: String? = BackgroundImageSelector.select(video?.images, AspectRatioIdentifier.LARGE)
        // The ad request is built only for a real video, so the anonymous id and targeting lookups
        // are skipped when nothing is selected.
        val adsParameters = if (video != null) {
            val environment = configService.loggingConfig.adsBaseUrl
            val isDaiEnabled = isFeatureEnabled()
            val anonymousId = getAnonymousIdUseCase.execute()
            val customTargetingMap = customTargetingService?.targeting ?: emptyMap()
            // Entries with null values are dropped before the map is cast to non-null string
            // values.
            @Suppress("UNCHECKED_CAST")
            val customParametersMap = (customAdsParameters?.getMetadata()?.filterValues { it != null } ?: emptyMap()) as Map<String, String>
            video.createAdRequest(
                environment,
                isDaiEnabled,
                anonymousId,
                customTargetingMap,
                customParametersMap
            )
        } else null
        val appName = configService.themeConfig.appName
        val appVersion = configService.themeConfig.appVersion
        // The view model's own referenceId and slug fields are used here, not the video's
        // referenceId. Each rebuild also gets a fresh random session id.
        val metadata = VideoMetadata(
            sessionId = createSessionId(),
            userId = authenticationService.getUserSession()?.uuid,
            assetReferenceId = this@VideoStreamViewModel.referenceId,
            appName = appName,
            appVersion = appVersion,
            slug = slug
        )
        val vamContext = video?.vamContext ?: emptyMap()
        val playerParameters = addVamContext(vamContext)
        val daiAssetKey = video?.daiAssetKey
        val familyType = appHelper.getFamilyType().value
        // Each token is read through a separate getUserSession call rather than from one captured
        // session.
        val accessToken = authenticationService.getUserSession()?.accessToken
        val refreshToken = authenticationService.getUserSession()?.refreshToken
        val idToken = authenticationService.getUserSession()?.idToken
        val sessionUuid = authenticationService.getUserSession()?.uuid
        val selectedQuality = getSelectedIndex()
        val showAds = video?.shouldShowAds  ?: false
        VideoPlayerParams(
            referenceId = referenceId,
            title = title,
            trackUUID = uuid,
            image = assetImageUrl,
            autoPlay = true,
            brightcoveAnalyticsConfig = metadata,
            adsParameters = adsParameters,
            vamContext = playerParameters,
            daiAssetKey = daiAssetKey,
            familyType = familyType,
            accessToken = accessToken,
            refreshToken = refreshToken,
            idToken = idToken,
            id = pfuId,
            qubConnectId = sessionUuid,
            selectedIndex = selectedQuality,
            castTrackingObject = castTrackingObject,
            shouldShowAds = showAds
        )
    }

    /**
     * Read only when summaryLiveData is rebuilt, so a new value shows up at the next selection
     * change.
     */
    var slug: String = ""

    /**
     * observeForever has no lifecycle owner, so the observer registered in init has to be removed
     * explicitly here.
     */
    override fun onCleared() {
        super.onCleared()
        selectedContentLiveData.removeObserver(summaryObserver)
    }

    var referenceId = ""

    /**
     * This must stay declared above the init block. Properties initialize in order, so moving it
     * below would hand a null observer to observeForever.
     */
    private val summaryObserver = Observer<VideoStreamDto?> {
        resolveDirectPrograms(it)
    }

    /**
     * Both subscriptions start at construction, before any stream is loaded.
     */
    init {
        observeSummary()
        observeSummaryResolver()
    }

    /**
     * A named function object passed to map. It returns null for a null selection.
     */
    private object ReferenceIdSelector : Function1<VideoStreamDto?, String?> {
        override fun invoke(video: VideoStreamDto?): String? {
            return video?.referenceId
        }
    }

    private object ChannelLogoUrlSelector : Function1<VideoStreamDto?, String?> {
        override fun invoke(video: VideoStreamDto?): String? {
            return video?.channelLogoUrl
        }
    }

    private fun observeSummary() {
        selectedContentLiveData.observeForever(summaryObserver)
    }

    // Publishes only the stream updates that carry a white channel logo.
    private fun observeSummaryResolver() {
        viewModelScope.launch {
            liveProgramResolverService.videoStreams.collect {
                // Null updates and updates without a white logo URL are skipped, so the last
                // published value stays. viewModelScope runs on the main dispatcher, so assigning
                // value directly is allowed.
                if(it?.channelWhiteLogo?.url != null){
                    _streamEventsLiveData.value = it
                }
            }
        }
    }

    /**
     * A null selection is ignored. Each non-null selection launches its own coroutine and passes
     * that coroutine's scope along with a one-item list.
     */
    private fun resolveDirectPrograms(videoStream: VideoStreamDto?) {
        if (videoStream == null) return
        viewModelScope.launch {
            liveProgramResolverService.resolveLivePrograms(this, listOf(videoStream), false)
        }
    }

    /**
     * Returns a new random UUID string on every call, so no two summary rebuilds share a session
     * id.
     */
    fun createSessionId(): String = UUID.randomUUID().toString()

    /**
     * The paging source is given the content, page states and empty state holders before the page
     * load. This slug goes only to the paging source and does not update the slug field.
     */
    fun loadStream(slug: String, refresh: Boolean, persistData: Boolean) {
        videoStreamPagingSource.bindContentLiveData(contentDtoLiveData, stateLiveData, isEmptyLiveData, this, slug)
        // The paging source is bound first, so the page load below uses the holders just passed to
        // it.
        this.loadPage(refresh, persistData)
    }

    /**
     * This and the two tracking methods below report nothing when no stream is selected.
     */
    fun trackStreamSelected() {
        val videoStreamObj = selectedContentLiveData.value
        if (videoStreamObj != null) {
            analyticsEventService.trackLiveTv(videoStreamObj)
        }
    }

    fun trackPlaybackEvent(analyticsDto: AnalyticsDto) {
        val asset = selectedContentLiveData.value
        if (asset != null) {
            analyticsEventService.trackVideoPlaying(asset, analyticsDto)
        }
    }

    fun trackAnalyticsEvent(analyticsDto: AnalyticsDto) {
        val asset = selectedContentLiveData.value
        if (asset != null) {
            analyticsEventService.trackLiveVideoDetails(asset, analyticsDto)
        }
    }
}
