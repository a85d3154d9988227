package analytics

import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * The player's analytics: where playback came from, start, progress, seeks, completion, the
 * position reached, and switches to and from a cast device.
 */
interface PlayerAnalytics {
    fun sendPlaybackSource(analyticsDto: AnalyticsDto, sourceName: String?, sourceId: String?, sourceTypeMedia: MediaTypeEnum)
    fun sendAnalytics(analyticsDto: AnalyticsDto?)
    fun trackStart(mediaTrack: MediaItem2)
    fun trackCurrentPosition(mediaTrack: MediaItem2, listenedPosition: Long)
    fun trackPlaybackProgress(mediaTrack: MediaItem2, position: Long, percent: Int, duration: Long, listenedPosition: Long)
    fun trackSeekProgress(mediaTrack: MediaItem2, position: Long, duration: Long)
    fun trackPosition(mediaTrack: MediaItem2?, position: Long?)
    fun trackCompletion(mediaTrack: MediaItem2?)
    fun onCastConnected(mediaTrack: MediaItem2?)
    fun onCastDisconnected(mediaTrack: MediaItem2?)
    fun onSwitchPosition(mediaTrack: MediaItem2?, position: Long)
    fun reset()
}
