/*
 * Declares the playback operations callers need: setting a Uri or source URL, attaching noisy and
 * event listeners, reading position, duration and window, preparing, seeking and stopping.
 */
package app.player2

import android.net.Uri
import com.google.android.exoplayer2.Player

interface PlaybackController {
    fun getDuration(): Long?
    fun setUri(uri: Uri?)
    fun setSourceUrl(source: String)
    fun attach(
        becomingNoisyListener: AudioFocusController.BecomingNoisyListener,
        playerEventListener: Player.Listener
    )

    val currentPosition: Long?
    val currentWindowIndex: Int?
    fun getPlayer(): Player?
    fun prepare()
    fun seekTo(windowIndex: Int, positionMs: Long)
    fun stop()
}
