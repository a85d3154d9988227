/*
 * Declares one player backend that reports its type and typology, takes a nullable media item, and
 * offers transport controls and nullable position and duration, with listeners for state changes.
 */
package player3

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.TypologyEnum

interface Player2 {
    fun addListener(listener: PlayerListener)

    val type: String?
    val typology: TypologyEnum
    val playerType: PlayerMediaType

    fun setMediaTrack(mediaTrack: MediaItem2?)
    /**
     * Does nothing by default, so implementers need not override it.
     */
    fun setStartPosition(startPosition: Long) {}
    fun setCastEnabled(castEnabled: Boolean)

    val currentPosition: Long?
    val duration: Long?

    fun isPlaying(): Boolean

    fun play()
    fun pause()
    fun seekTo(position: Long)
    fun stop(stopped: Boolean)
    fun reset()

    /**
     * Returns false unless an implementer overrides it.
     */
    fun isPrepared(): Boolean = false
    fun isCastEnabled(): Boolean


    fun release()
}
