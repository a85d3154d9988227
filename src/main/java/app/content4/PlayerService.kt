/*
 * Sends playback commands to one of several players, choosing that player by the kind of media
 * item it is given. The constructor indexes the players by their type string and turns casting on
 * or off for each one using a feature flag tied to its typology. setMediaTrack maps the item's
 * class to a PlayerMediaType, makes the matching player active, attaches the stored listener and
 * hands over the track. Control calls go to the active player and do nothing until one is chosen.
 * Audio focus is requested after a track is set on a prepared player and abandoned when a prepared
 * player is paused or stopped.
 */
package app.content4

import android.media.AudioFocusRequest
import android.media.AudioManager
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import app.features.ChromecastFeature
import app.feature.FeatureChecker
import logging.LoggerService
import player3.Player2
import player3.PlayerController
import player3.PlayerListener

class PlayerService(
    players: List<Player2>?,
    private val loggerService: LoggerService,
    private val featureFlagService: FeatureChecker,
    private val audioManager: AudioManager?,
    private val audioFocusRequest: AudioFocusRequest?,
) : PlayerController {
    /**
     * Keyed by Player2.type. Registering a second player with the same type replaces the first
     * one.
     */
    private val playersByType = HashMap<String, Player2>()
    /**
     * Stays null until setMediaTrack finds a registered player for an item.
     */
    private var activePlayer: Player2? = null
    /**
     * Only the latest listener is kept.
     */
    private var listener: PlayerListener? = null

    init {
        players?.let{
            for(player in it) {
                // Players whose type is null are neither registered nor configured.
                player.type?.let {playerType ->
                    registerPlayer(playerType, player)
                    configurePlayer(player)
                }
            }
        }
    }

    private fun configurePlayer(player: Player2){
        player.setCastEnabled(
            featureFlagService.isFeatureEnabled(
                ChromecastFeature(
                    typology = player.typology
                )
            )
        )
    }


    /**
     * Finds a player based on the specified PlayerMediaType.
     *
     * @param castType The PlayerMediaType used to find the corresponding player.
     * @return The Player2 that matches the specified PlayerMediaType, or null if not found.
     */
    private fun findPlayerByType(castType: PlayerMediaType): Player2? {
        // Matches on playerType, not on the map key. If several players match, the first in
        // HashMap iteration order wins.
        return playersByType.values.firstOrNull { player -> player.playerType == castType }
    }

    override fun getDuration(): Long? = activePlayer?.duration

    /**
     * Only the active player is released. The other registered players are left untouched.
     */
    override fun release() {
        activePlayer?.release()
    }

    override fun getCurrentPosition(): Long? = activePlayer?.currentPosition

    override fun setMediaTrack(mediaTrack: MediaItem2) {
        try {
            // Any other item type throws, the catch below logs it, and the active player keeps its
            // previous state.
            val player = when (mediaTrack) {
                is AudioDto -> findPlayerByType(PlayerMediaType.PODCAST)
                is VideoStreamDto -> findPlayerByType(PlayerMediaType.VIDEO_STREAM)
                is VideoDto -> findPlayerByType(PlayerMediaType.VIDEO)
                is AudioStreamDto -> findPlayerByType(PlayerMediaType.RADIO_LIVE)
                else -> throw IllegalStateException("PlayerService not supported mediaType of type: ${mediaTrack::class.simpleName}")
            }

            // When no player of the mapped type is registered, player is null and the previously
            // active player receives the new track.
            switchPlayer(mediaTrack, player)

            // Focus is requested only when the newly chosen player reports that it is prepared. A
            // null player skips the request.
            if (player?.isPrepared() == true) {
                audioFocusRequest?.let {audioManager?.requestAudioFocus(it) }
            }
        } catch (e: Exception) {
            // Exceptions from the lookup, the switch or the focus request are logged here and not
            // rethrown, so the caller gets no failure signal.
            loggerService.logError(e, "An error occurred while configuring player")
        }
    }


    override fun setStartPosition(startPosition: Long) {
        activePlayer?.setStartPosition(startPosition)
    }

    /**
     * True only if some registered player both has casting enabled, as set in configurePlayer, and
     * matches the type.
     */
    override fun supportsType(playerMediaType: PlayerMediaType): Boolean =
        playersByType.values.any { player ->
            player.isCastEnabled() && player.playerType == playerMediaType
        }

    override fun addListener(listener: PlayerListener) {
        // The listener reaches a player only at the next setMediaTrack.
        this.listener = listener
    }

    private fun switchPlayer(selectedMedia: MediaItem2, newPlayer: Player2?) {
        if(newPlayer != null && activePlayer != newPlayer){
            this.activePlayer = newPlayer
        }
        // addListener is called on every setMediaTrack, even when the active player did not
        // change.
        this.listener?.let { activePlayer?.addListener(it) }

        activePlayer?.setMediaTrack(selectedMedia)
    }

    /**
     * Players registered through this method after construction do not go through configurePlayer.
     */
    fun registerPlayer(playerType: String, player: Player2) {
        this.playersByType[playerType] = player
    }

    override fun isPlaying(): Boolean = activePlayer?.isPlaying() ?: false

    override fun pause() {
        // Focus is abandoned before pausing, and only if the active player reports that it is
        // prepared.
        if (activePlayer?.isPrepared() == true) {
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        }
        activePlayer?.pause()
    }

    override fun play() {
        activePlayer?.play()
    }

    override fun seekTo(millis: Long) {
        activePlayer?.seekTo(millis)
    }

    override fun stop(toBeUsedLater: Boolean) {
        if (activePlayer?.isPrepared() == true) {
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        }
        activePlayer?.stop(toBeUsedLater)
    }


}
