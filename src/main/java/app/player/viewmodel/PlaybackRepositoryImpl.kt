package app.player.viewmodel

import app.player.brightcove.VideoPlayerApi
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import player3.Player2
import player3.PlayerListener

/**
 * The on-demand video player: keeps the item, start position and playing state, hands the controls
 * to the Brightcove controller (whose video view the player fragment attaches and loads) and
 * reports each change to its listener.
 */
class PlaybackRepositoryImpl(private val videoPlayerController: VideoPlayerApi) : Player2 {
    private val listeners = LinkedHashSet<PlayerListener>()
    private var mediaItem: MediaItem2? = null
    private var startPosition = 0L
    private var state = PlayerState.IDLE
    private var castEnabled = false

    override val type: String
        get() = "BrightcovePlayer"

    override val typology: TypologyEnum
        get() = TypologyEnum.VIDEO

    override val playerType: PlayerMediaType
        get() = PlayerMediaType.VIDEO

    override fun addListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    private fun notifyState(newState: PlayerState) {
        state = newState
        listeners.forEach { it.onStateChanged(newState, mediaItem) }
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
        videoPlayerController.seekTo(startPosition)
    }

    override fun setCastEnabled(castEnabled: Boolean) {
        this.castEnabled = castEnabled
    }

    override val currentPosition: Long?
        get() = videoPlayerController.currentPosition ?: startPosition

    override val duration: Long?
        get() = videoPlayerController.duration ?: mediaItem?.duration

    override fun isPlaying(): Boolean = videoPlayerController.isPlaying

    override fun play() {
        videoPlayerController.play()
        notifyState(PlayerState.PLAYING)
    }

    override fun pause() {
        videoPlayerController.pause()
        notifyState(PlayerState.PAUSED)
    }

    override fun seekTo(position: Long) {
        startPosition = position
        videoPlayerController.seekTo(position)
    }

    override fun stop(stopped: Boolean) {
        startPosition = currentPosition ?: 0L
        videoPlayerController.stop()
        notifyState(PlayerState.STOPPED)
    }

    override fun reset() {
        startPosition = 0L
        state = PlayerState.IDLE
    }

    override fun isPrepared(): Boolean = mediaItem != null && state != PlayerState.IDLE && state != PlayerState.STOPPED

    override fun isCastEnabled(): Boolean = castEnabled

    override fun release() {
        videoPlayerController.stop()
        notifyState(PlayerState.RELEASED)
        mediaItem = null
    }
}
