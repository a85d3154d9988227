/*
 * Declares a playback controller that takes a media item, drives transport, reports nullable
 * position and duration, and answers whether it supports a given PlayerMediaType.
 */
package player3

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.MediaItem2

interface PlayerController {
    /**
     * Unlike Player2.setMediaTrack, the item here is non-null.
     */
    fun setMediaTrack(mediaTrack: MediaItem2)

    fun setStartPosition(startPosition: Long)

    fun addListener(listener: PlayerListener)

    fun isPlaying(): Boolean

    fun pause()

    fun play()

    fun seekTo(position: Long)

    fun stop(stopped: Boolean)

    fun supportsType(playerMediaType: PlayerMediaType): Boolean

    /**
     * Nullable, so callers must handle an unknown position.
     */
    fun getCurrentPosition(): Long?

    fun getDuration(): Long?

    fun release()

}
