/*
 * Gives one object for getting the Cast framework's CastContext and an ExoPlayer CastPlayer, and
 * for loading media and managing player listeners through them.
 */
package cast

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.framework.CastContext
import media.VideoMetadataEvent

interface CastPlayerWrapper {
    fun loadMedia(mediaTrack: VideoMetadataEvent, position: Long)
    fun getCastPlayer(): CastPlayer?
    fun removeListener(playerEventListener: Player.EventListener)
    fun loadItem(mediaTrack: VideoMetadataEvent, position: Long)
    fun addListener(playerEventListener: Player.EventListener)
    fun getCastContext(): CastContext?
}
