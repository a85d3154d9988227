/*
 * Presents one Player2 that forwards playback calls to the local or the cast player, choosing the
 * cast player only when casting is enabled and a session is connected. setMediaTrack must come
 * first: it reads the connection state, registers for cast callbacks and stores the media. On a
 * connection change, position and playing state are saved from the active player, castConnected
 * flips so currentPlayer may resolve to the other player, and that player resumes from the saved
 * state.
 */
package app.player3

import analytics.PlayerAnalytics
import cast.CastController
import cast.CastStatusListener
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.TypologyEnum
import player3.Player2
import player3.PlayerListener

class PlayerSwitcher(
    private val castService: CastController,
    private val playerAnalytics: PlayerAnalytics,
    private val localPlayer: Player2,
    private val castPlayer: Player2,
    private val playertype: String,
    private val playerMediaType: PlayerMediaType,
    override val typology: TypologyEnum
) : Player2, CastStatusListener {

    private var castConnected = false
    /**
     * Written by savePosition from the outgoing player and read back by resumeOnSwitch; a null
     * position is stored as 0.
     */
    private var savedPosition = 0L
    private var currentMedia: MediaItem2? = null
    private var wasPlaying = false
    private var castEnabled = false

    /**
     * Stays on localPlayer unless casting is enabled, even if cast is connected.
     */
    private val currentPlayer: Player2
        get() = if (castEnabled && castConnected) castPlayer else localPlayer

    private fun resumeOnSwitch() {
        currentPlayer.reset()
        currentPlayer.seekTo(savedPosition)
        // The media is reloaded only if playback was running, or whenever the incoming player is
        // itself a CastStatusListener.
        if (wasPlaying || currentPlayer is CastStatusListener) {
            currentPlayer.setMediaTrack(currentMedia)
        }
    }

    private fun savePosition() {
        savedPosition = currentPlayer.currentPosition ?: 0L
        wasPlaying = currentPlayer.isPlaying()
    }

    private fun reportConnection(connected: Boolean) {
        if (connected) playerAnalytics.onCastConnected(currentMedia)
        else playerAnalytics.onCastDisconnected(currentMedia)
    }

    private fun reportPosition() {
        // castConnected still holds the old state here, so this fires only when a local,
        // unconnected player is giving way to a new cast connection.
        if (currentPlayer == localPlayer && !castConnected) {
            playerAnalytics.onSwitchPosition(currentMedia, savedPosition)
        }
    }

    private fun switchCasting(connected: Boolean) {
        if (castConnected != connected) {
            reportConnection(connected)
        }
        if (currentMedia != null) {
            savePosition()
            if (wasPlaying) {
                currentPlayer.pause()
                reportPosition()
            }
        }
        // Must change between saving and resuming, since currentPlayer depends on it: savePosition
        // reads the old player, resumeOnSwitch the new one.
        castConnected = connected
        if (currentMedia != null) {
            resumeOnSwitch()
        }
    }

    override val duration: Long?
        get() = currentPlayer.duration

    override val currentPosition: Long?
        get() = currentPlayer.currentPosition

    override val type: String?
        get() = playertype

    override val playerType: PlayerMediaType
        get() = playerMediaType

    override fun release() {
        castService.removeCastStatusListener(this)
        // While casting, currentPlayer is the cast player, so the local player has to be released
        // separately.
        if (currentPlayer != localPlayer) {
            localPlayer.release()
        }
        currentPlayer.release()
    }

    override fun onCastConnectionChanged(connected: Boolean) {
        if (castConnected != connected) {
            switchCasting(connected)
        }
    }

    override fun setMediaTrack(mediaItem: MediaItem2?) {
        castConnected = castService.isConnected()
        castService.addCastStatusListener(this)
        currentMedia = mediaItem
        currentPlayer.setMediaTrack(mediaItem)
    }

    override fun setStartPosition(position: Long) {
        currentPlayer.setStartPosition(position)
    }

    override fun isCastEnabled(): Boolean = castEnabled

    override fun setCastEnabled(castEnabled: Boolean) {
        this.castEnabled = castEnabled
    }

    /**
     * Listeners go to both players so they keep getting events after a switch.
     */
    override fun addListener(listener: PlayerListener) {
        localPlayer.addListener(listener)
        castPlayer.addListener(listener)
    }

    override fun isPlaying(): Boolean = currentPlayer.isPlaying()

    override fun reset() {
        currentPlayer.reset()
    }

    override fun pause() {
        currentPlayer.pause()
    }

    override fun play() {
        currentPlayer.play()
    }

    override fun seekTo(position: Long) {
        currentPlayer.seekTo(position)
    }

    override fun stop(stopCast: Boolean) {
        castService.removeCastStatusListener(this)
        currentPlayer.stop(stopCast)
        if (stopCast) {
            // With stopCast, the cast player is stopped even when the local player was active.
            castPlayer.stop(true)
        }
        currentMedia = null
    }
}
