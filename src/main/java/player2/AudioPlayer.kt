/*
 * Contract for a stream player that loads an AudioStreamDto, reports state to a
 * PlayerStateListener, and can be played, paused and stopped.
 */
package player2

import com.sydarix.qub.common.media.dto.AudioStreamDto
import app.player2.AudioFocusController
import app.player6.PlayerStateListener

interface AudioPlayer {
    fun setListener(listener: PlayerStateListener)
    fun isStopped(): Boolean
    fun isPlaying(): Boolean
    fun loadStream(
        broadcast: AudioStreamDto?,
        audioFocusLost: AudioFocusController.BecomingNoisyListener?
    )
    fun pause()
    fun play()
    fun stop()
}
