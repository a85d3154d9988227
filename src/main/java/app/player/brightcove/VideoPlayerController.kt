/*
 * Drives a Brightcove video view. attachVideoView stores the view, the autoplay flag and a
 * one-shot seek percent, and registers event handlers on the view's emitter. loadVideo then adds a
 * video, answers ad requests with requests built from the player params when ads are wanted,
 * seeks, and either tells the cast listener or autostarts. Player events go to the cast listener
 * as BrightcoveEventType values, while the notify methods pass progress to the analytics listener.
 * A ready flag, set by fragment resume and cleared by fragment pause, attach and release, decides
 * whether didPlay is forwarded and counted as a restart or instead pauses the view.
 */
package app.player.brightcove

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.sydarix.videoplayer.brightcove.BrightcoveEventType
import app.ads2.AdRequestProvider
import cast.CastController
import cast.CastStatusListener
import video.analytics.base.putAdStatus
import video.analytics.base.VideoPlayerParams
import video.analytics.base.percentToSeconds

class VideoPlayerController(private val adProvider: AdRequestProvider<List<AdsRequest>>, private val castService : CastController) : VideoPlayerApi, CastStatusListener {

    private var videoView: BaseVideoView? = null
    private var autoPlay: Boolean = false
    private var playerParams: VideoPlayerParams? = null
    private var seekPositionPercent: Double? = null
    /**
     * Token returned by eventEmitter.on for the current ads request handler, kept so the handler
     * can be removed with off before a new one is registered.
     */
    private var adsRequestToken: Int? = null
    private var castListener: CastListener? = null
    private var analyticsListener: AnalyticsListener2? = null

    /**
     * True only after a fragmentResumed event and until fragmentPaused, attachVideoView or release
     * sets it back to false.
     */
    private var ready: Boolean = false

    /**
     * Null while no view is attached; the view's Int value is widened to Long.
     */
    override val duration: Long?
        get() = videoView?.duration?.toLong()

    override val currentPosition: Long?
        get() = videoView?.currentPosition?.toLong()

    override val isAutoPlay: Boolean
        get() = autoPlay

    /**
     * Reports false when no view is attached.
     */
    override val isPlaying: Boolean
        get() = videoView?.isPlaying ?: false

    // region castservice handler
    private fun registerCastListener() {
        castService.addCastStatusListener(this)
    }

    private fun unregisterCastListener() {
        castService.removeCastStatusListener(this)
    }

    /**
     * Connection state is read from the service: a session end is dispatched only when it is
     * neither connecting nor connected, so a connecting session already counts as a start.
     */
    override fun onCastConnectionChanged(connected: Boolean) {
        if (!castService.isConnecting() && !castService.isConnected()) {
            dispatchEvent(BrightcoveEventType.DID_CAST_SESSION_END, Event(BrightcoveEventType.DID_CAST_SESSION_END.value))
        } else {
            dispatchEvent(BrightcoveEventType.DID_CAST_SESSION_START, Event(BrightcoveEventType.DID_CAST_SESSION_START.value))
        }
    }
    // endregion

    override fun setCastListener(listener: CastListener) {
        // The listener is stored before registering, so dispatchEvent has a target once connection
        // callbacks arrive.
        this.castListener = listener
        registerCastListener()
    }

    override fun disconnectCast() {
        // With the listener cleared, dispatchEvent drops all player and cast events until
        // setCastListener is called again.
        castListener = null
        unregisterCastListener()
    }

    override fun setAnalyticsListener(analyticsListener: AnalyticsListener2) {
        this.analyticsListener = analyticsListener
    }

    override fun detachAnalyticsListener() {
        this.analyticsListener = null
    }

    fun getVideoView(): BaseVideoView? = videoView

    // region video listener methods
    private fun createBufferingListener(): EventListener {
        // Each factory here wraps one handler in a new EventListener; attachVideoView registers
        // all of them.
        return EventListener { event -> onBufferingStarted(event) }
    }

    private fun createCompletedListener(): EventListener {
        return EventListener { event -> onCompleted(event) }
    }

    private fun createDidPauseListener(): EventListener {
        return EventListener { event -> onDidPause(event) }
    }

    private fun createDidPlayListener(): EventListener {
        return EventListener { event -> onDidPlay(event) }
    }

    private fun createDidSeekToListener(): EventListener {
        return EventListener { event -> onDidSeekTo(event) }
    }

    private fun createErrorListener(): EventListener {
        return EventListener { event -> onError(event) }
    }

    private fun createFragmentDestroyedListener(): EventListener {
        return EventListener { event -> onFragmentDestroyed(event) }
    }

    private fun createFragmentResumedListener(): EventListener {
        return EventListener { event -> onFragmentResumed(event) }
    }

    private fun createFragmentPausedListener(): EventListener {
        return EventListener { event -> onFragmentPaused(event) }
    }

    private fun createSeekbarDraggingStartListener(): EventListener {
        return EventListener { event -> onSeekbarDraggingStart(event) }
    }

    private fun addVideoAndSeek(video: Video){
        // The video is added before seeking, so the seek applies to this video.
        videoView?.add(video)

        // A missing percent counts as 0.0, and only a positive result seeks, so a load from the
        // beginning never calls seekTo. The percent is used once, by this load only.
        val seekSeconds = percentToSeconds(seekPositionPercent ?: 0.0, video.duration)
        seekPositionPercent = null
        if (seekSeconds > 0) {
            videoView?.seekTo(seekSeconds)
        }
    }

    private fun listenForAdsRequest(video: Video) {
        // The video is captured so the ad status is recorded for this video, not a later one. The
        // listener of the previous video is removed first, so only this one answers.
        adsRequestToken?.let { videoView?.eventEmitter?.off("adsRequestForVideo", it) }
        adsRequestToken = videoView?.eventEmitter?.on("adsRequestForVideo", { event ->
            onAdsRequestForVideo(video, event)
        })
    }

    /**
     * Ad status and ad requests are added only when player params are set; respond is called in
     * both cases, so the request is still answered without requests.
     */
    private fun onAdsRequestForVideo(video: Video, event: Event) {
        playerParams?.let {params ->
            params.putAdStatus(video)

            event.properties.put("adsRequests", adProvider.createRequest(params))
        }

        videoView?.eventEmitter?.respond(event)
    }
    // endregion


    override fun loadVideo(video: Video) {
        // Ads handling needs setPlayerParams before loadVideo, and the view must already be
        // attached or the add and seek do nothing.
        playerParams?.let {
            if (it.shouldShowAds) {
                listenForAdsRequest(video)
            }
        }

        addVideoAndSeek(video)

        // With a cast listener present, it is told the session changed and autoplay is skipped;
        // only without one does autoplay start the view.
        castListener?.also {castListener ->
            castListener.onCastSessionChanged()
        } ?: run {
            if (isAutoPlay) {
                videoView?.start()
            }
        }
    }

    /**
     * Each notify method does nothing while no analytics listener is set.
     */
    override fun notifyPosition(currentPosition: Long?) {
        analyticsListener?.onProgressChanged(currentPosition)
    }

    override fun notifySeek(newSeekPosition: Long?, oldSeekPosition: Long?) {
        analyticsListener?.onSeek(newSeekPosition, oldSeekPosition)
    }

    override fun notifyStart() {
        analyticsListener?.onPlaybackRestarted()
    }

    override fun notifyEnd() {
        analyticsListener?.onPlaybackCompleted()
    }

    override fun setPlayerParams(videoPlayerParams: VideoPlayerParams) {
        this.playerParams = videoPlayerParams
    }

    /**
     * Every call adds a full set of handlers to the given view's emitter, so attaching the same
     * view twice delivers each event twice. ready starts false, so a didPlay before the next
     * fragmentResumed pauses playback.
     */
    override fun attachVideoView(videoView: BaseVideoView?, isAutoPlay: Boolean, seekPositionPercent: Double?) {
        this.videoView = videoView
        this.autoPlay = isAutoPlay
        ready = false
        this.seekPositionPercent = seekPositionPercent
        this.videoView?.eventEmitter?.on("bufferingStarted", createBufferingListener())
        this.videoView?.eventEmitter?.on("completed", createCompletedListener())
        this.videoView?.eventEmitter?.on("error", createErrorListener())
        this.videoView?.eventEmitter?.on("didPause", createDidPauseListener())
        this.videoView?.eventEmitter?.on("didPlay", createDidPlayListener())
        this.videoView?.eventEmitter?.on("didSeekTo", createDidSeekToListener())
        this.videoView?.eventEmitter?.on("seekbarDraggingStart", createSeekbarDraggingStartListener())
        this.videoView?.eventEmitter?.on("fragmentDestroyedView", createFragmentDestroyedListener())
        this.videoView?.eventEmitter?.on("fragmentResumed", createFragmentResumedListener())
        this.videoView?.eventEmitter?.on("fragmentPaused", createFragmentPausedListener())
    }

    override fun pause() {
        videoView?.pause()
    }

    override fun play() {
        videoView?.start()
    }

    override fun seekTo(millis: Long) {
        // millis is narrowed to Int, so values above Int.MAX_VALUE, about 24.8 days, wrap around.
        videoView?.seekTo(millis.toInt())
    }

    override fun stop() {
        videoView?.stopPlayback()
    }

    /**
     * After release, view calls become no-ops and the getters return null or false until another
     * view is attached.
     */
    override fun release() {
        disconnectCast()
        detachAnalyticsListener()
        videoView = null
        ready = false
    }

    // region event dispatch
    private fun dispatchOrPause(brightcoveEvent: BrightcoveEventType, eventType: Event?) {
        // When the fragment is not resumed, the event is not forwarded and playback is paused
        // instead.
        if (ready) {
            dispatchEvent(brightcoveEvent, eventType)
        } else {
            pause()
        }
    }

    private fun dispatchEvent(brightcoveEvent: BrightcoveEventType, eventType: Event?) {
        // Only the event's type string is passed on, null when no event is given.
        castListener?.dispatchCastEvent(brightcoveEvent, eventType?.type)
    }

    private fun setReady(state: Boolean) {
        ready = state
    }
    // endregion

    // region events
    private fun onBufferingStarted(eventType: Event?) {
        dispatchEvent(BrightcoveEventType.BUFFERING_STARTED, eventType)
    }

    private fun onCompleted(eventType: Event?) {
        dispatchEvent(BrightcoveEventType.COMPLETED, eventType)
    }

    private fun onDidPause(eventType: Event?) {
        dispatchEvent(BrightcoveEventType.DID_PAUSE, eventType)
    }

    private fun onDidPlay(eventType: Event?) {
        dispatchOrPause(BrightcoveEventType.DID_PLAY, eventType)
        // ready does not change between these two calls, so a restart is reported only when
        // DID_PLAY was forwarded and not when the view was paused.
        if (ready) notifyStart()
    }

    private fun onDidSeekTo(eventType: Event?) {
        dispatchEvent(BrightcoveEventType.DID_SEEK_TO, eventType)
    }

    private fun onError(eventType: Event?) {
        dispatchEvent(BrightcoveEventType.ERROR, eventType)
    }

    private fun onFragmentDestroyed(eventType: Event?) {
        dispatchEvent(BrightcoveEventType.FRAGMENT_DESTROYED_VIEW, eventType)
    }

    private fun onFragmentPaused(eventType: Event?) {
        // Fragment pause and resume only toggle ready and forward nothing to the cast listener.
        setReady(false)
    }

    private fun onFragmentResumed(eventType: Event?) {
        setReady(true)
    }

    private fun onSeekbarDraggingStart(eventType: Event?) {
        dispatchEvent(BrightcoveEventType.SEEKBAR_DRAGGING_START, eventType)
    }
    // endregion
}
