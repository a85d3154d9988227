package analytics

import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import tracking.AnalyticsTracker

/**
 * The player's analytics for every kind of media: a video or video stream goes to the video
 * tracker, anything else to the audio tracker. Calls without an item go to the tracker of the last
 * item seen; the source and reset go to both.
 */
class CompositePlayerAnalytics(
    private val audioAnalytics: AnalyticsTrackerBase,
    private val videoAnalytics: AnalyticsTrackerBase
) : PlayerAnalytics, AnalyticsTracker {

    private var current: AnalyticsTrackerBase = audioAnalytics

    private fun trackerFor(mediaTrack: MediaItem2?): AnalyticsTrackerBase {
        if (mediaTrack != null) {
            current = if (mediaTrack is VideoDto || mediaTrack is VideoStreamDto) videoAnalytics else audioAnalytics
        }
        return current
    }

    override fun sendPlaybackSource(analyticsDto: AnalyticsDto, sourceName: String?, sourceId: String?, sourceTypeMedia: MediaTypeEnum) {
        audioAnalytics.sendPlaybackSource(analyticsDto, sourceName, sourceId, sourceTypeMedia)
        videoAnalytics.sendPlaybackSource(analyticsDto, sourceName, sourceId, sourceTypeMedia)
    }

    override fun sendAnalytics(analyticsDto: AnalyticsDto?) {
        audioAnalytics.sendAnalytics(analyticsDto)
        videoAnalytics.sendAnalytics(analyticsDto)
    }

    override fun trackStart(mediaTrack: MediaItem2) = trackerFor(mediaTrack).trackStart(mediaTrack)

    override fun trackCurrentPosition(mediaTrack: MediaItem2, listenedPosition: Long) =
        trackerFor(mediaTrack).trackCurrentPosition(mediaTrack, listenedPosition)

    override fun trackPlaybackProgress(mediaTrack: MediaItem2, position: Long, percent: Int, duration: Long, listenedPosition: Long) =
        trackerFor(mediaTrack).trackPlaybackProgress(mediaTrack, position, percent, duration, listenedPosition)

    override fun trackSeekProgress(mediaTrack: MediaItem2, position: Long, duration: Long) =
        trackerFor(mediaTrack).trackSeekProgress(mediaTrack, position, duration)

    override fun trackPosition(mediaTrack: MediaItem2?, position: Long?) = trackerFor(mediaTrack).trackPosition(mediaTrack, position)

    override fun trackCompletion(mediaTrack: MediaItem2?) = trackerFor(mediaTrack).trackCompletion(mediaTrack)

    override fun onCastConnected(mediaTrack: MediaItem2?) = trackerFor(mediaTrack).onCastConnected(mediaTrack)

    override fun onCastDisconnected(mediaTrack: MediaItem2?) = trackerFor(mediaTrack).onCastDisconnected(mediaTrack)

    override fun onSwitchPosition(mediaTrack: MediaItem2?, position: Long) =
        trackerFor(mediaTrack).onSwitchPosition(mediaTrack, position)

    override fun onNext(currentPosition: Long?) = current.onNext(currentPosition)

    override fun onPrevious(currentPosition: Long?) = current.onPrevious(currentPosition)

    override fun reset() {
        audioAnalytics.reset()
        videoAnalytics.reset()
    }
}
