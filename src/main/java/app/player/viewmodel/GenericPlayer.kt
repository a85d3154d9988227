package app.player.viewmodel

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.videoplayer.jwplayer.JWEventType
import jwplayer.PlayerEventListener
import jwplayer.VideoPlayerController
import player3.Player2
import player3.PlayerListener

/**
 * The live video player: keeps the item, start position and playing state, hands the controls to
 * the JW controller (whose player the JW fragment sets once its view is built) and reports each
 * change to its listener, also the play and pause the controller reports.
 */
class GenericPlayer(private val videoPlayerController: VideoPlayerController) : Player2, PlayerEventListener {
    private val listeners = LinkedHashSet<PlayerListener>()
    private var mediaItem: MediaItem2? = null
    private var startPosition = 0L
    private var state = PlayerState.IDLE
    private var castEnabled = false

    init {
        videoPlayerController.setListener(this)
    }

    override val type: String
        get() = "JWPlayer"

    override val typology: TypologyEnum
        get() = TypologyEnum.VIDEO

    override val playerType: PlayerMediaType
        get() = PlayerMediaType.VIDEO_STREAM

    override fun addListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    private fun notifyState(newState: PlayerState) {
        state = newState
        listeners.forEach { it.onStateChanged(newState, mediaItem) }
    }

    override fun onPlayerEvent(eventType: JWEventType?) {
        when (eventType) {
            JWEventType.PLAY -> if (state != PlayerState.PLAYING) notifyState(PlayerState.PLAYING)
            JWEventType.PAUSE -> if (state != PlayerState.PAUSED) notifyState(PlayerState.PAUSED)
            else -> Unit
        }
    }

    override fun setMediaTrack(mediaTrack: MediaItem2?) {
        // The same item again keeps its position; a new one starts over.
        val same = mediaTrack != null && mediaTrack.uuid == mediaItem?.uuid && state != PlayerState.COMPLETED
        if (!same) startPosition = 0L
        mediaItem = mediaTrack
        notifyState(if (same) PlayerState.RECONFIGURED_CURRENT_MEDIA else PlayerState.CONFIGURED_NEW_MEDIA)
    }

    override fun setStartPosition(startPosition: Long) {
        this.startPosition = startPosition
    }

    override fun setCastEnabled(castEnabled: Boolean) {
        this.castEnabled = castEnabled
    }

    /**
     * A live stream has no position of its own here: the start position stands for it.
     */
    override val currentPosition: Long?
        get() = startPosition

    override val duration: Long?
        get() = mediaItem?.duration

    override fun isPlaying(): Boolean = videoPlayerController.isPlaying()

    override fun play() {
        state = PlayerState.PLAYING
        videoPlayerController.play()
        listeners.forEach { it.onStateChanged(PlayerState.PLAYING, mediaItem) }
    }

    override fun pause() {
        state = PlayerState.PAUSED
        videoPlayerController.pause()
        listeners.forEach { it.onStateChanged(PlayerState.PAUSED, mediaItem) }
    }

    override fun seekTo(position: Long) {
        startPosition = position
    }

    override fun stop(stopped: Boolean) {
        videoPlayerController.stop()
        notifyState(PlayerState.STOPPED)
    }

    override fun reset() {
        startPosition = 0L
        state = PlayerState.IDLE
    }

    override fun isPrepared(): Boolean =
        mediaItem != null && state != PlayerState.IDLE && state != PlayerState.STOPPED && videoPlayerController.isReady()

    override fun isCastEnabled(): Boolean = castEnabled

    override fun release() {
        videoPlayerController.stop()
        notifyState(PlayerState.RELEASED)
        mediaItem = null
    }
}
