/*
 * Adapts an AudioPlayer to the AbstractPlayer model as the live radio player. setMediaTrack hands
 * the stream to the wrapped player, passing itself as the becoming-noisy target, and then attaches
 * eventListener. The wrapped player's numeric events return through dispatchStateChange.
 * toPlayerState turns them into PlayerState values, which are posted to the player listener on the
 * main thread. play, pause and stop record the new state with setState before they delegate, so
 * toPlayerState can read that state when the matching event arrives.
 */
package player2

import com.google.android.exoplayer2.Player
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import app.player2.AudioFocusController
import app.player4.AbstractPlayer
import app.player6.BasePlayer
import app.player6.PlayerStateListener
import logging.LoggerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveRadioPlayer(private val tritonPlayer: AudioPlayer, loggerService: LoggerService) : AbstractPlayer(loggerService), AudioFocusController.BecomingNoisyListener {

    private var eventListener: PlayerStateListener = PlayerStateListener { player, event -> dispatchStateChange(player, event) }
    var stream: AudioStreamDto? = null
        private set

    override fun setMediaTrack(broadcast: MediaItem2?) {
        stream = broadcast as? AudioStreamDto
        // A media item that is not an AudioStreamDto leaves stream null, and loadStream is still
        // called with it. setListener must follow loadStream because TritonAudioPlayer builds a
        // new player in loadStream and sets the listener only on its current player.
        tritonPlayer.loadStream(stream, this)
        tritonPlayer.setListener(eventListener)
        CoroutineScope(Dispatchers.Main).launch {
            getPlayerListener()?.onStateChanged(PlayerState.CONFIGURED_NEW_MEDIA, stream)
        }
    }

    override fun play() {
        setState(PlayerState.PLAYING)
        tritonPlayer.play()
    }

    override fun pause() {
        setState(PlayerState.PAUSED)
        tritonPlayer.pause()
    }

    override val type: String
        get() = "LiveRadioPlayer"
    override val typology: TypologyEnum
        get() = TypologyEnum.AUDIO_STREAM
    override val playerType: PlayerMediaType
        get() = PlayerMediaType.RADIO_LIVE

    override fun onBecomingNoisy() {
        if (isPlaying()) pause()
    }

    override fun isPlaying(): Boolean {
        return tritonPlayer.isPlaying()
    }

    override val duration: Long
        get() = 0

    override fun isCastEnabled(): Boolean = false

    override fun release() {}

    override fun stop(immediate: Boolean) {
        // If the wrapped player already reports that it is stopped, it is not asked to stop again,
        // so the STOPPED notice is sent from here instead.
        if (isPlayerStopped()) {
            sendStopEvent()
        } else {
            setState(PlayerState.STOPPED)
            tritonPlayer.stop()
        }
    }

    override fun getExoPlayer(): Player? = null

    private fun isPlayerStopped(): Boolean = tritonPlayer.isStopped()

    private fun dispatchStateChange(player: BasePlayer, event: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            getPlayerListener()?.onStateChanged(toPlayerState(event), stream)
        }
    }

    private fun sendStopEvent() {
        setState(PlayerState.STOPPED)
        CoroutineScope(Dispatchers.Main).launch {
            getPlayerListener()?.onStateChanged(PlayerState.STOPPED, stream)
        }
    }

    // Maps the stream player's numeric state codes to a PlayerState
    private fun toPlayerState(mediaPlayerState: Int): PlayerState {
        return when(mediaPlayerState) {
            200 -> PlayerState.COMPLETED
            201 -> PlayerState.CONNECTING
            202 -> PlayerState.ERROR
            203 -> PlayerState.PLAYING
            204 -> PlayerState.RELEASED
            // For example, after pause() has set the state to PAUSED, a 205 event is reported as
            // PAUSED; in any other state, 205 becomes STOPPED.
            205 -> if (state == PlayerState.PAUSED) PlayerState.PAUSED else PlayerState.STOPPED
            206 -> PlayerState.PAUSED
            else -> PlayerState.ERROR
        }
    }

    companion object
}
