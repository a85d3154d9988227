/*
 * Receives player state changes with the related media item, which may be null.
 */
package player3

import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PlayerState

interface PlayerListener {
    fun onStateChanged(state: PlayerState, mediaTrack: MediaItem2?)
}
