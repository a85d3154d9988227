/*
 * Declares a queue-based track player that keeps a track list and a separate recommendations list,
 * tracks shuffle and repeat mode, moves forward and back through the queue, and drives playback of
 * the current track.
 */
package player3

import com.sydarix.qub.common.media.dto.MediaItem2

interface TrackPlayer {

    /**
     * Repeat mode is a plain Int, the same type PlaylistPlayer.setRepeatMode takes.
     */
    fun getRepeatMode(): Int
    fun getCurrentTrack(): MediaItem2?
    fun isPlaying(): Boolean
    fun isShuffled(): Boolean
    fun getDuration(): Long?
    fun getCurrentPosition(): Long?
    fun isLoadingRecommendations(): Boolean
    fun isCastSupported(): Boolean

    fun addListener(listener: PlayerListener)

    fun setTracks(tracks: List<MediaItem2>)
    /**
     * Nullable, unlike getRecommendations, so callers must handle there being no track list.
     */
    fun getTracks(): List<MediaItem2>?

    fun appendTracks(addMediaTrackList: List<MediaItem2>): Boolean
    fun getRecommendations(): List<MediaItem2>

    /**
     * Setter counterpart to isLoadingRecommendations.
     */
    fun setLoadingRecommendations(loading: Boolean)
    fun clearQueue()
    fun reshuffle()
    fun prepareCurrentTrack()

    fun toggleShuffle()

    fun next()
    fun isAtLastTrack(): Boolean
    fun getNextTrack(): MediaItem2?
    fun clearRecommendations()

    fun notifyMediaInfoChanged()
    fun hasPrevious(): Boolean
    fun skipToPrevious()

    fun addTracks(addMediaTrackList: List<MediaItem2>): Boolean
    fun containsTracks(mediaTrackList: List<MediaItem2>): Boolean
    fun syncQueue()
    /**
     * The origin is nullable here and in loadTracks.
     */
    fun selectTrack(origin: String?)
    fun clear()
    fun cycleRepeatMode()
    fun playNext()
    fun isEmpty(): Boolean
    fun addRecommendations(mediaTrackList: List<MediaItem2>): Boolean
    fun loadTracks(tracks: List<MediaItem2>, origin: String?)
    fun setRecommendations(tracks: List<MediaItem2>)

    fun seekTo(position: Long)

    fun play()
    fun pause()
    fun resume()
    fun reportSkipToNext()

    /**
     * The stopped flag defaults to false, so callers may omit it.
     */
    fun stopMediaTrack(stopped: Boolean = false)
    fun release()
}
