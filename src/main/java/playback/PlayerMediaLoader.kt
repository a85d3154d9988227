package playback

import app.player.viewmodel.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.MediaItem2

/**
 * Loads a screen's media, which the screen put in the shared player's queue, as the player's
 * selected track, so that the shared player follows its playback.
 */
object PlayerMediaLoader {
    fun loadMedia(player: PlayerSharedViewModel, media: MediaItem2?) {
        player.onTrackSelected(media?.uuid)
    }
}
