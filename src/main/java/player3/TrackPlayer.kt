package player3

import com.sydarix.qub.common.media.dto.MediaItem2

interface TrackPlayer {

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
     * Nullable, unlike getQueue, so callers must handle there being no track list.
     */
    fun getTracks(): List<MediaItem2>?

    fun appendTracks(addMediaTrackList: List<MediaItem2>): Boolean
    fun getQueue(): List<MediaItem2>

    fun setLoadingRecommendations(loading: Boolean)
    fun clearQueue()
    fun shuffle()
    fun mute()

    fun skip()

    fun next()
    fun isAtLastTrack(): Boolean
    fun getNextTrack(): MediaItem2?
    fun skipToNext()

    fun previous()
    fun hasPrevious(): Boolean
    fun skipToPrevious()

    fun addTracks(addMediaTrackList: List<MediaItem2>): Boolean
    fun containsTracks(mediaTrackList: List<MediaItem2>): Boolean
    fun syncQueue()
    fun selectTrack(origin: String?)
    fun clear()
    fun rewind()
    fun fastForward()
    fun isEmpty(): Boolean
    fun enqueueTracks(mediaTrackList: List<MediaItem2>): Boolean
    fun loadTracks(tracks: List<MediaItem2>, origin: String?)
    fun replaceTracks(tracks: List<MediaItem2>)

    fun seekTo(position: Long)

    fun play()
    fun pause()
    fun resume()
    fun restart()

    /**
     * Overrides cannot redeclare this default, so calls without an argument always pass false.
     */
    fun stopMediaTrack(stopped: Boolean = false)
    fun release()
}
