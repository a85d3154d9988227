package video.analytics.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import media.VideoMetadataEvent
import tracking.VideoMetadataEventImpl

/**
 * Loads a Video from the catalog by reference id and exposes it, catalog errors and player params
 * as LiveData.
 */
abstract class CatalogViewModel(private val catalog: Catalog) : ViewModel() {

    private val _playerParams: MutableLiveData<VideoPlayerParams> = MutableLiveData()
    private val _video = MutableLiveData<Video>()
    private val _errors = MutableLiveData<List<CatalogError>>()

    private val videoListener = object : VideoListener() {
        override fun onError(errors: List<CatalogError>) {
            super.onError(errors)
            _errors.value = errors
        }

        override fun onVideo(video: Video?) {
            publishVideo(video)
        }
    }

    private fun isLoadBlocked(): Boolean {
        return false
    }

    /**
     * A null video is ignored, so observers keep the last published one.
     */
    private fun publishVideo(video: Video?) {
        video?.let {
            _video.value = it
        }
    }

    fun requestVideo(videoReferenceId: String) {

        if (isLoadBlocked()) {
            return
        }

        catalog.findVideoByReferenceID(videoReferenceId, videoListener)
    }

    /**
     * Returns the ads anonymous id, or an empty string when params, ads parameters or the id are
     * missing.
     */
    fun getReferenceId(): String {
        _playerParams.value?.adsParameters?.anonymousId?.let {
            return it
        }
        return ""
    }

    val errors: LiveData<List<CatalogError>>
        get() = _errors

    val video: LiveData<Video>
        get() = _video

    val playerParams: LiveData<VideoPlayerParams>
        get() = _playerParams

    fun setPlayerParams(videoPlayerParams: VideoPlayerParams) {
        this._playerParams.value = videoPlayerParams
    }

    private var ready = false
    private var firstFrameShown = false
    private var playing = false
    private var lastPlayTimeMs = 0L

    /** Asks the catalog for the video of the current params, if any. */
    fun loadVideo() {
        playerParams.value?.let { requestVideo(it.referenceId) }
    }

    fun onReady() {
        ready = true
    }

    fun onFirstFrame() {
        firstFrameShown = true
    }

    fun onPlaying() {
        playing = true
    }

    fun resetPlayback() {
        playing = false
    }

    fun setLastPlayTime(timeMs: Long) {
        lastPlayTimeMs = timeMs
    }

    /**
     * True when a pause ad may load: the video is ready, has shown its first frame, is not playing,
     * and its playback began more than 5000 ms before [currentTimeMs].
     */
    fun isLoadBlocked(currentTimeMs: Long): Boolean =
        ready && firstFrameShown && !playing && lastPlayTimeMs != 0L && currentTimeMs - lastPlayTimeMs > 5000

    /** The player's licence key; none here, subclasses that are given one return it. */
    open fun getLicenseKey(): String? = null

    /** The ad schedule of [params]: its video ad tag URL, or none without one. */
    fun toAdProperties(params: VideoPlayerParams?): List<String> =
        params?.adsParameters?.videoAdsBaseUrl?.takeIf { it.isNotEmpty() }?.let { listOf(it) } ?: emptyList()

    /** What a cast receiver is given for the current params and video; null without params. */
    fun getVideoMetadata(): VideoMetadataEvent? = buildPlaybackTracking(video.value)

    /**
     * This method handles building a VideoMetadataEvent to send Playback Tracking Calls
     * @param video Brightcove Video used to set url
     * @return VideoMetadataEvent or null
     */
    fun buildPlaybackTracking(video: Video?): VideoMetadataEvent? {
        var playbackTrackingObject: VideoMetadataEvent? = null
        // Without player params no tracking object is built and null is returned
        playerParams.value?.let { playerParams ->
            playbackTrackingObject = VideoMetadataEventImpl(
                    showTitle = playerParams.showTitle,
                    videoId = playerParams.id,
                    referenceId = playerParams.referenceId,
                    urlString = video?.getVideoUrl() ?: "",
                    videoTitle = playerParams.title ?: video?.name ?: "",
                    thumbnailUrl = playerParams.image,
                    accessToken = playerParams.accessToken,
                    refreshToken = playerParams.refreshToken,
                    idToken = playerParams.idToken,
                    qubEventId = playerParams.qubConnectId,
                    customParams = playerParams.adsParameters?.customParams,
                    familyType = playerParams.familyType,
                    castTrackingObject = playerParams.castTrackingObject,
                    nextId = playerParams.nextId,
                    containerSlug = playerParams.containerSlug

            )
        }
        return playbackTrackingObject
    }
}
