package playback

import app.player.viewmodel.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.MediaItem2

/**
 * Puts a screen's media in the shared player's queue, in place of what it held; no media empties it.
 */
object PlayerMediaLoader {
    fun loadMedia(player: PlayerSharedViewModel, media: MediaItem2?) {
        player.replaceQueue(listOfNotNull(media))
    }
}
