/*
 * Drives the video details screen: it loads the page through the paging source and turns each
 * change of the selected content into a playlist lookup and a fresh set of player parameters. With
 * a container slug set, the selected video's playlist entry supplies the next video and the
 * playlist id. A timer started at construction posts an autoplay-ended signal after a remotely
 * configured delay. onCleared detaches the forever observer, clears the playlist provider and
 * cancels the timer.
 */
package app.videodetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import targeting.CustomTargetingService
import analytics.AnalyticsEventService
import app.config3.RemoteConfigSource
import app.content3.BackgroundImageSelector
import app.feature.FeatureChecker
import app.labels.LabelProvider
import app.labels.MetadataProvider
import app.lazyload.ContentLazyLoader
import app.page.content.CompleteInfoService
import app.session2.SessionRepository
import time.Clock2 as Clock
import media.VideoPlaylistProvider
import command.Executable
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import exclusivecontent.ExclusiveContentService
import kotlinx.coroutines.launch
import library.LibraryFilter
import moreMenu.command.ShareCommand
import video.analytics.base.VideoPlayerParams
import java.util.Timer
import java.util.TimerTask

class VideoDetailsViewModel(private val analyticsEventService: AnalyticsEventService,
                            private val configService: RemoteConfigSource,
                            featureFlagService: FeatureChecker,
                            private val appHelper: LibraryFilter,
                            private val authenticationService: SessionRepository,
                            private val castTrackingObject: CastTrackingObject,
                            private val videoDetailsPagingSource: VideoDetailsPagingSource,
                            getCompleteInfoService: CompleteInfoService,
                            private val getVideoPlaylistService: VideoPlaylistProvider,
                            lazyLoadContentUseCase: ContentLazyLoader,
                            exclusiveContentDialogService: ExclusiveContentService,
                            private val getAnonymousIdUseCase: Executable,
                            shareCommand: ShareCommand,
                            clock: Clock,
                            advertisementPositionResolver: LabelProvider,
                            private val customTargetingService: CustomTargetingService?,
                            private val customAdsParameters: MetadataProvider?) : ContentPlaybackViewModel<VideoDto>(analyticsEventService,
    configService,
    featureFlagService,
    videoDetailsPagingSource,
    getCompleteInfoService,
    authenticationService,
    lazyLoadContentUseCase,
    exclusiveContentDialogService,
    shareCommand,
    clock,
    advertisementPositionResolver) {

    private var timer: Timer? = null
    override val typology = TypologyEnum.VIDEO
    private val autoplayEnded = MutableLiveData<Boolean>()
    val nextVideo = MutableLiveData<VideoDto?>()
    val playerData = MutableLiveData<VideoPlayerParams>()
    val currentVideo = MutableLiveData<VideoDto?>()
    private var containerSlug: String? = null
    // Kept as a field so the same instance passed to observeForever can be removed in onCleared.
    private val videoObserver = Observer<VideoDto?> { requestVideo(it) }

    init {
        // The autoplay countdown starts when the view model is created, not when a video starts
        // playing.
        startAutoplayTimer()
        observeVideo()
    }



    fun loadVideo(slug: String, refresh: Boolean, persistData: Boolean) {
        // Points the paging source at this model's LiveData holders and the given slug, then runs
        // the base page load with the same refresh and persist flags.
        videoDetailsPagingSource.bindContentLiveData(contentDtoLiveData, stateLiveData, isEmptyLiveData, this, slug)
        super.loadPage(refresh, persistData)
    }

    fun trackCurrentVideo(analyticsEvent: AnalyticsDto?) {
        // Does nothing when no content is selected; otherwise the screen view is always tracked,
        // and the details event only when one is passed.
        selectedContentLiveData.value?.let {
            trackVideoView(it)
            analyticsEvent?.let { analyticsEvent ->
                trackVideoEvent(it, analyticsEvent)
            }
        }
    }

    fun trackVideoView(video: VideoDto) {
        analyticsEventService.trackVideoScreen(video)
    }

    private fun trackVideoEvent(video: VideoDto, analyticsEvent: AnalyticsDto) {
        analyticsEventService.trackVideoDetailsView(video, analyticsEvent)
    }

    private fun observeVideo() {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        selectedContentLiveData.observeForever(videoObserver)
    }

    override fun onCleared() {
        super.onCleared()
        getVideoPlaylistService.clear()
        selectedContentLiveData.removeObserver(videoObserver)
        cancelAutoplayTimer()
    }

    fun setContainerSlug(containerSlug: String) {
        // Read when a playlist is built, so it only affects builds that run after it is set.
        this.containerSlug = containerSlug
    }

    private fun startAutoplayTimer() {
        // Cancelling first keeps at most one pending autoplay task per view model.
        cancelAutoplayTimer()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    signalAutoplayEnded()
                }
            }, configService.loggingConfig.shouldContinueDelayMs)
        }
    }

    fun cancelAutoplayTimer() {
        timer?.cancel()
    }

    private fun signalAutoplayEnded() {
        // postValue is needed because this runs on the Timer thread; observers receive the value
        // on the main thread.
        autoplayEnded.postValue(true)
    }

    private fun requestVideo(videoDto: VideoDto?) {
        buildPlayList(videoDto)
    }

    private fun buildPlayList(videoDto: VideoDto?) {
        // Runs in viewModelScope, so a build still in progress is cancelled when the model is
        // cleared.
        viewModelScope.launch {
            var isContinuousListeningEnabled = false
            var nextVideoDto: VideoDto? = null

            // A null video skips the playlist lookup and leaves nextVideo untouched, but
            // currentVideo and playerData are still posted with empty defaults.
            if (videoDto != null) {
                val firstVideo: VideoDto
                val slug = containerSlug
                if (slug != null) {
                    val videoList = getVideoPlaylistService.getVideoPlaylist(slug)
                    // Continuous play is on only with a container slug and a non-empty playlist;
                    // an empty list keeps it false and the video's own next field is used.
                    isContinuousListeningEnabled = videoList.isNotEmpty()
                    // The playlist entry of the requested video decides which video comes next
                    firstVideo = videoList.firstOrNull { it.id == videoDto.id } ?: videoDto
                } else {
                    firstVideo = videoDto
                }

                nextVideoDto = firstVideo.nextVideo
                nextVideo.postValue(nextVideoDto)
            }
            currentVideo.postValue(videoDto)

            playerData.postValue(createPlayerData(videoDto, isContinuousListeningEnabled, nextVideoDto))
        }
    }

    private fun createPlayerData(videoDto: VideoDto?, isContinuousListeningEnabled: Boolean, nextVideoDto: VideoDto?): VideoPlayerParams {
        // For example, with container slug "top" and a three-video playlist the player gets "top";
        // with an empty playlist it gets null.
        val playlistId = if (isContinuousListeningEnabled) containerSlug else null
        return VideoPlayerParams(
            referenceId = videoDto?.referenceId ?: "",
            title = videoDto?.label ?: "",
                trackUUID = videoDto?.uuid,
                image = BackgroundImageSelector.select(videoDto?.images, AspectRatioIdentifier.LARGE),
                autoPlay = true,
            progress = videoDto?.getWatchProgress(),
            adsParameters = videoDto?.let { video ->
                video.buildAdsRequest(configService.loggingConfig.adsBaseUrl, isFeatureEnabled(),
                    getAnonymousIdUseCase.execute(),
                    customTargetingService?.targeting ?: emptyMap(),
                    (customAdsParameters?.getMetadata()?.filterValues { it != null } ?: emptyMap()) as Map<String, String>
                )},
            vamContext = addVamContext(videoDto?.vamContext?: emptyMap()),
            familyType = appHelper.getFamilyType().value,
            showTitle = videoDto?.mediaSubTitle,
            accessToken = authenticationService.getUserSession()?.accessToken,
            refreshToken = authenticationService.getUserSession()?.refreshToken,
            idToken = authenticationService.getUserSession()?.idToken,
            id = videoDto?.pfuId,
            nextId = nextVideoDto?.id,
            qubConnectId = authenticationService.getUserSession()?.uuid,
            selectedIndex = getSelectedIndex(),
            castTrackingObject = castTrackingObject,
            containerSlug = playlistId,
            shouldShowAds = videoDto?.shouldShowAds ?: false
        )
    }
}
