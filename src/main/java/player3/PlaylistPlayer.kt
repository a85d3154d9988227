/*
 * Declares a playlist player with a current index, a loop range given by start and end, a repeat
 * mode, and queried position and state.
 */
package player3

import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.player.PlayerState

interface PlaylistPlayer {
    fun prepare()
    fun setRange(loopStart: Long, loopEnd: Long)
    fun setPlaylist(playlist: List<MediaItem2>)
    fun setCurrentIndex(index: Int)
    fun getPosition(): Long
    fun release()
    fun getState(): PlayerState
    fun setRepeatMode(repeatMode: Int)
}
