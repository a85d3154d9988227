package jwplayer

import com.brightcove.player.edge.Catalog
import com.brightcove.player.model.Video
import com.sydarix.googlecast.CastTrackingObject
import adbreak.AdBreakData
import app.ads2.AdRequestProvider
import app.build.BuildVersionProvider
import analytics.tracking.AnalyticsSender
import analytics.tracking.TrackingData
import analytics.tracking.VideoMetadata
import analytics.tracking.VideoMetadataPayload
import timer.PausableTimer
import timer.TimerCallback
import time.Clock2
import video.analytics.base.CatalogViewModel
import video.analytics.base.VideoPlayerParams
import video.analytics.base.getVideoUrl
import java.util.concurrent.TimeUnit

/**
 * Sends start, progress and end analytics for one playback. Start and end are each sent at most
 * once per instance, because their flags are never reset.
 */
class BrightcoveAnalyticsTracker(
    catalog: Catalog,
    val key: String,
    private val adProvider: AdRequestProvider<AdBreakData>,
    private val brightcoveAnalytics: AnalyticsSender,
    private val buildVersionProvider: BuildVersionProvider,
    private val clock: Clock2,
    private val pausableTimer: PausableTimer
) : CatalogViewModel(catalog) {

    private val timerCallback = object : TimerCallback {
        override fun onTimerTick() {
            brightcoveAnalytics.sendProgress(
                trackingData = trackingData,
                intervalSeconds = intervalSeconds
            )
        }
    }

    // Inicialización inmediata de masterUrl
    private val masterUrl: String = "file:///android_asset/videolive/master.m3u8"

    // Propiedades calculadas en cada acceso
    private val trackingData: TrackingData
        get() = createTrackingData()

    /**
     * Rebuilt on every access, so each event carries the current clock time and the latest params.
     * Missing config or video fields become empty strings, never null.
     */
    private fun createTrackingData(): TrackingData {
        val params = playerParams.value
        return TrackingData(
            account = params?.brightcoveAnalyticsConfig?.account ?: "",
            version = buildVersionProvider.getVersion(),
            playerId = params?.brightcoveAnalyticsConfig?.playerId ?: "",
            playerKey = params?.brightcoveAnalyticsConfig?.playerKey ?: "",
            videoId = params?.brightcoveAnalyticsConfig?.sourceId ?: "",
            analyticsKey = params?.brightcoveAnalyticsConfig?.analyticsKey ?: "",
            currentTimeMillis = clock.currentTimeMillis(),
            endpoint = params?.brightcoveAnalyticsConfig?.endpoint ?: "",
            videoSource = video.value?.id ?: "",
            videoTitle = video.value?.name ?: ""
        )
    }

    /**
     * 10000 ms becomes 10, the interval reported with each progress event.
     */
    private val intervalSeconds: Int
        get() = TimeUnit.MILLISECONDS.toSeconds(INTERRUPTION_INTERVAL).toInt()

    private var lastPosition: Long = 0
    private var startSent: Boolean = false
    private var endSent: Boolean = false
    private var sessionStartMs: Long = 0

    private fun sendStartEvent() {
        if (!startSent) {
            brightcoveAnalytics.sendStart(trackingData)
            startSent = true
        }
    }

    private fun sendEndEvent() {
        if (!endSent) {
            brightcoveAnalytics.sendEnd(trackingData, clock.currentTimeMillis() - sessionStartMs)
            endSent = true
        }
    }

    private fun markPlaybackStart() {
        sessionStartMs = clock.currentTimeMillis()
    }

    fun createVideoMetadata(): VideoMetadata? {
        // Returns null when no params are loaded. A missing video only blanks the stream URL and
        // the title fallback.
        val params = playerParams.value ?: return null

        val currentVideo = video.value
        return VideoMetadataPayload(
            daiAssetKey = params.daiAssetKey,
            id = params.id,
            reprise = params.reprise,
            streamSource = currentVideo?.getVideoUrl() ?: "",
            centralId = params.qubConnectId,
            videoTitle = params.title ?: currentVideo?.name ?: "",
            image = params.image,
            accessToken = params.accessToken,
            refreshToken = params.refreshToken,
            idToken = params.idToken,
            custom = (params.adsParameters)?.customParams,
            familyType = params.familyType,
            castTrackingObject = params.castTrackingObject
        )
    }

    /**
     * Determines if the current playback position represents a seek operation.
     * A seek is detected when the difference between current position and last position exceeds 5 seconds.
     *
     * @param videoPositionTimeStamp Current video position in milliseconds
     * @return true if the position difference indicates a seek, false otherwise
     */
    fun isSeek(videoPositionTimeStamp: Long): Boolean {
        // Only forward jumps count. With lastPosition at 20000, 26000 is a seek, while 24000 and
        // any backward position are not.
        return videoPositionTimeStamp - lastPosition > 5000
    }

    /**
     * Starts the analytics timer.
     * Schedules repetitive analytics events through the timer callback.
     */
    fun startTimer() {
        // The first tick comes after INTERRUPTION_INTERVAL, then one every INTERRUPTION_INTERVAL,
        // and each tick sends a progress event.
        pausableTimer.start(
            delayMillis = INTERRUPTION_INTERVAL,
            intervalMillis = INTERRUPTION_INTERVAL,
            callback = timerCallback
        )
    }

    fun onPlaybackEnded() {
        sendEndEvent()
    }

    fun onPlaybackStarted() {
        // The start time is recorded even if start was already sent, so a repeated call resets the
        // base of the duration sent with the end event.
        markPlaybackStart()
        sendStartEvent()
    }

    override fun getLicenseKey(): String = key

    fun setLastPosition(position: Long) {
        lastPosition = position
    }

    /**
     * Pauses the analytics timer.
     */
    fun pauseTimer() {
        pausableTimer.pause()
    }

    /**
     * Resumes the analytics timer.
     */
    fun resumeTimer() {
        pausableTimer.resume()
    }

    /**
     * Creates ad requests for the provided playback parameters.
     *
     * @param params The video player parameters
     * @return List of ad break data or empty list if no ads
     */
    fun getAdRequests(
        params: VideoPlayerParams?
    ): List<AdBreakData> {
        val adRequestJson = mutableListOf<AdBreakData>()

        // Null params give an empty list. A request whose ads are null or empty is dropped, so the
        // result has at most one entry.
        params?.let {
            val adJson = adProvider.createRequest(it)
            if (!adJson.tags.isNullOrEmpty()) {
                adRequestJson.add(adJson)
            }
        }

        return adRequestJson
    }

    companion object {
        private const val INTERRUPTION_INTERVAL = 10000L
    }
}
