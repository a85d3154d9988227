/*
 * Relays media-session play, pause and skip commands to the shared player view model, and drops
 * each one unless the remote config reports enabled. Commands not overridden here keep the base
 * callback's behavior.
 */
package app.playback2

import android.support.v4.media.session.MediaSessionCompat
import app.config3.RemoteConfigSource
import app.player.viewmodel.PlayerSharedViewModel

class MediaSessionCallback(
    private val playerController: PlayerSharedViewModel,
    private val configService: RemoteConfigSource,
) : MediaSessionCompat.Callback() {

    override fun onPlay() {
        // The flag is read on every command, so a config change applies to the next command
        // without rebuilding the callback.
        if (configService.isEnabled) {
            playerController.playCurrentTrack()
        }
    }

    override fun onPause() {
        // The toggle would resume a player that is already paused, so it runs only while playing.
        if (configService.isEnabled && playerController.isPlayingLiveData.value == true) {
            playerController.togglePlayPause()
        }
    }

    override fun onSkipToNext() {
        if (configService.isEnabled) {
            playerController.skipToNext()
        }
    }

    override fun onSkipToPrevious() {
        if (configService.isEnabled) {
            playerController.skipToPrevious()
        }
    }
}
