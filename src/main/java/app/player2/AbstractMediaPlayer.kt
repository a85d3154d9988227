package app.player2

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PlayerState
import logging.LoggerService
import player3.Player2
import player3.PlayerListener

/**
 * Shared state of the local players: the current and previous media, the last reported state, the
 * saved position and window, and the one listener. Playback goes to the ExoPlayer that a subclass
 * hands out through player (or getExoPlayer); a subclass without one overrides the controls.
 */
abstract class AbstractMediaPlayer(protected val loggerService: LoggerService) : Player2, Player.Listener {
    var listener: PlayerListener? = null
        private set
    var currentMedia: MediaItem2? = null
        private set
    var previousMedia: MediaItem2? = null
        private set
    private var retryMedia: MediaItem2? = null
    private var started = false

    /** The last state reported; setState is kept for subclasses that set it by call. */
    @set:JvmName("assignState")
    var state: PlayerState? = null
    var contentPosition = 0L
    var currentWindowIndex = 0

    val isStarted: Boolean
        get() = started

    open val player: Player?
        get() = getExoPlayer()

    open fun getExoPlayer(): Player? = null

    /** COMPLETED once the player reached the end, otherwise the last state set (IDLE before any). */
    open val displayState: PlayerState
        get() = if (player?.playbackState == Player.STATE_ENDED) PlayerState.COMPLETED else state ?: PlayerState.IDLE

    fun setState(state: PlayerState?) {
        this.state = state
    }

    fun setStarted(started: Boolean) {
        this.started = started
    }

    /** Keeps the media to reload after an error; a new media starts from its beginning. */
    fun setRetryMedia(mediaItem: MediaItem2?) {
        retryMedia = mediaItem
        contentPosition = 0L
        currentWindowIndex = 0
    }

    fun getPlayerListener(): PlayerListener? = listener

    override fun addListener(listener: PlayerListener) {
        this.listener = listener
    }

    override fun setMediaTrack(mediaTrack: MediaItem2?) {
        previousMedia = currentMedia
        currentMedia = mediaTrack
    }

    override val currentPosition: Long?
        get() = player?.currentPosition

    override val duration: Long?
        get() = player?.duration

    override fun isPlaying(): Boolean = player?.isPlaying ?: false

    override fun isPrepared(): Boolean = player?.let { it.playbackState != Player.STATE_IDLE } ?: false

    override fun play() {
        started = true
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun seekTo(position: Long) {
        contentPosition = position
        player?.seekTo(position)
    }

    override fun reset() {
        started = false
        state = PlayerState.IDLE
        contentPosition = 0L
        currentWindowIndex = 0
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        loggerService.logError(error, "Playback failed for ${retryMedia?.uuid}")
        state = PlayerState.ERROR
        listener?.onStateChanged(PlayerState.ERROR, retryMedia ?: currentMedia)
    }
}
