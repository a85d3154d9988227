/*
 * Drives a TritonPlayer for one station at a time and reacts to audio focus changes through its
 * AudioFocusController base. loadStream releases the previous player and builds a new one, so
 * listener and playback calls act on the newest player. Before the first load, those calls do
 * nothing.
 */
package player2

import android.content.Context
import android.os.Bundle
import com.sydarix.qub.common.media.dto.AudioStreamDto
import app.player2.AudioFocusController
import app.player6.PlayerStateListener
import app.player6.TritonPlayer

class TritonAudioPlayer(private val context: Context) : AudioPlayer, AudioFocusController(context) {

    private var player: TritonPlayer? = null
    private var stationExtras: Bundle? = Bundle()

    override fun setListener(listener: PlayerStateListener) {
        player?.stateListener = listener
    }

    override fun isStopped(): Boolean {
        // LiveRadioPlayer.toPlayerState maps 205 to STOPPED and 203 to PLAYING. With no player
        // loaded, both checks return false.
        return player?.innerPlayer?.state == 205
    }

    override fun isPlaying(): Boolean {
        return player?.innerPlayer?.state == 203
    }

    override fun loadStream(broadcast: AudioStreamDto?, audioFocusLost: AudioFocusController.BecomingNoisyListener?) {
        // The shared Bundle is cleared first, so a null broadcast gives empty extras instead of
        // the previous station's values.
        stationExtras?.clear()
        if (broadcast != null) {
            stationExtras?.putString("station_broadcaster", broadcast.broadcasterKey)
            stationExtras?.putString("station_name", broadcast.stationName)
            stationExtras?.putString("station_mount", broadcast.mount)
        }
        player?.release()
        player = TritonPlayer(context, stationExtras)
        setBecomingNoisyListener(audioFocusLost)
    }

    override fun onFocusGained() {
        // Playback resumes only if onFocusTransientLoss set the flag. It also restores the volume
        // that onFocusDuck lowered, then clears the flag.
        if (isAudioFocusHeld()) {
            player?.play()
            player?.setVolume(1.0f)
        }
        setAudioFocusHeld(false)
    }

    override fun onFocusLost() {
        if (isPlaying()) {
            pause()
            audioManager?.abandonAudioFocusRequest(focusRequest)
        }
    }

    override fun onFocusDuck() {
        player?.setVolume(0.1f)
    }

    override fun onFocusTransientLoss() {
        setAudioFocusHeld(true)
        player?.pause()
    }

    override fun play() {
        player?.play()
        registerNoisyReceiver()
        requestAudioFocus()
    }

    override fun pause() {
        player?.pause()
    }

    override fun stop() {
        player?.stop()
        unregisterNoisyReceiver()
        focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
    }
}
