package analytics

import app.progression.ProgressionBodyApi
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.progression.ProgressionBody
import com.sydarix.qub.media.analytics.SourceTypeInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker

/**
 * The player's analytics for one family of media: keeps the playing item and where it was started
 * from, turns the player's progress into the subclass's events (playing, percent played, played
 * long enough, ending, canceled, casting) and saves the position reached as the user's
 * progression.
 */
abstract class AnalyticsTrackerBase(
    private val analyticsEventService: AnalyticsEventService,
    private val progressionBodyApi: ProgressionBodyApi,
    timeDispatcher: CoroutineDispatcher
) : PlayerAnalytics, AnalyticsTracker {

    private val scope = CoroutineScope(SupervisorJob() + timeDispatcher + CoroutineExceptionHandler { _, _ -> })
    private var mediaItem: MediaItem2? = null
    private var sourceDto: AnalyticsDto? = null
    private var lastPosition: Long? = null
    private var percentSent = false
    private var minPlaySent = false
    private var completed = false

    abstract val familyType: FamilyTypeEnum

    /** The percentage played past which the track counts as completed; unless a tracker says otherwise, the percent-played event is sent there too. */
    abstract val completionThreshold: Float

    /** The listened time, in milliseconds, that counts as a play. */
    abstract val minPlayMs: Long

    /** The percentage that a tracker's getCompletionPercentValue may give in place of completionThreshold. */
    abstract val completionPercent: Int

    abstract fun onPercentPlayed(mediaTrackDto: MediaItem2?, currentPosition: Long, currentPercentage: Int?)
    abstract fun onProgress(mediaTrackDto: MediaItem2?, currentPosition: Long)
    abstract fun createSessionInfo(analyticsDto: AnalyticsDto?): AnalyticsPlayerTrackingSourceInfo
    abstract fun onCanceled(mediaTrackDto: MediaItem2, currentPosition: Long?)
    abstract fun onPlaying(mediaTrackDto: MediaItem2?)
    abstract fun onEnding(mediaTrackDto: MediaItem2?, currentPosition: Long)
    abstract fun onCastingStart(mediaTrackDto: MediaItem2?)
    abstract fun onCastingEnd(mediaTrackDto: MediaItem2?)
    abstract fun getTrackingParams(): Map<String, String>
    abstract fun getSourceTypeInfo(): SourceTypeInfo?

    open fun getCompletionPercentValue(): Int = completionThreshold.toInt()

    fun currentMediaItem(): MediaItem2? = mediaItem

    fun trackingSourceInfo(): AnalyticsPlayerTrackingSourceInfo = createSessionInfo(sourceDto)

    fun defaultAnalyticsDto(): AnalyticsDto = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_UNKNOWN.value)

    protected fun setSourceDto(dto: AnalyticsDto?) {
        sourceDto = dto
    }

    open fun setSource(dto: AnalyticsDto?, sourceTitle: String?, sourceSubtitle: String?, sourceTypeMedia: MediaTypeEnum) {
        setSourceDto(dto)
    }

    /** Sends the event with the source's tracking parameters; the event's own values win. */
    fun sendEvent(type: EventType, name: String, params: Map<String, String>) {
        analyticsEventService.dispatchEvent(type, name, getTrackingParams() + params)
    }

    /** A new item starts from zero; the one before, left before its end, is reported canceled. */
    open fun onTrackChanged(mediaItem: MediaItem2?) {
        val previous = this.mediaItem
        if (previous != null && previous.uuid != mediaItem?.uuid && !completed) {
            onCanceled(previous, lastPosition)
        }
        this.mediaItem = mediaItem
        lastPosition = null
        percentSent = false
        minPlaySent = false
        completed = false
    }

    override fun sendPlaybackSource(analyticsDto: AnalyticsDto, sourceName: String?, sourceId: String?, sourceTypeMedia: MediaTypeEnum) {
        setSource(analyticsDto, sourceName, sourceId, sourceTypeMedia)
    }

    override fun sendAnalytics(analyticsDto: AnalyticsDto?) {
        setSourceDto(analyticsDto)
    }

    override fun trackStart(mediaTrack: MediaItem2) {
        if (mediaTrack.uuid != mediaItem?.uuid || completed) {
            onTrackChanged(mediaTrack)
        }
        onPlaying(mediaTrack)
    }

    override fun trackCurrentPosition(mediaTrack: MediaItem2, listenedPosition: Long) {
        lastPosition = listenedPosition
        if (!minPlaySent && listenedPosition >= minPlayMs) {
            minPlaySent = true
            onProgress(mediaTrack, listenedPosition)
        }
    }

    override fun trackPlaybackProgress(mediaTrack: MediaItem2, position: Long, percent: Int, duration: Long, listenedPosition: Long) {
        trackCurrentPosition(mediaTrack, listenedPosition)
        if (!percentSent && percent >= getCompletionPercentValue()) {
            percentSent = true
            onPercentPlayed(mediaTrack, position, percent)
        }
        if (!completed && percent >= completionThreshold) {
            completed = true
            onEnding(mediaTrack, position)
        }
    }

    override fun trackSeekProgress(mediaTrack: MediaItem2, position: Long, duration: Long) {
        // A seek back before the percent-played mark lets it be sent again when reached.
        if (duration > 0 && position * 100 / duration < getCompletionPercentValue()) {
            percentSent = false
        }
        lastPosition = position
    }

    override fun trackPosition(mediaTrack: MediaItem2?, position: Long?) {
        val item = mediaTrack ?: return
        val contentId = item.pfuId ?: return
        val body = ProgressionBody(
            contentId = contentId,
            progress = ((position ?: 0L) / 1000).toString(),
            mediaType = item.typology.value,
            isCompleted = completed,
            hidden = item.isHiddenForRecentlyPlayed,
            relatedAttributes = null,
            context = ProgressionBody.Context(
                contextId = item.contextId,
                mediaType = getSourceTypeInfo()?.mediaType?.value ?: trackingSourceInfo().progressionSourceContextType,
                familyType = familyType.value,
                owner = item.owner,
                relatedAttributes = null
            ),
            owner = item.owner,
        )
        scope.launch {
            progressionBodyApi.saveProgression(body)
        }
    }

    override fun trackCompletion(mediaTrack: MediaItem2?) {
        if (!completed) {
            completed = true
            onEnding(mediaTrack, mediaTrack?.duration ?: lastPosition ?: 0L)
        }
        trackPosition(mediaTrack, mediaTrack?.duration ?: lastPosition)
    }

    override fun onCastConnected(mediaTrack: MediaItem2?) {
        onCastingStart(mediaTrack)
    }

    override fun onCastDisconnected(mediaTrack: MediaItem2?) {
        onCastingEnd(mediaTrack)
    }

    override fun onSwitchPosition(mediaTrack: MediaItem2?, position: Long) {
        lastPosition = position
        trackPosition(mediaTrack, position)
    }

    override fun reset() {
        mediaItem = null
        sourceDto = null
        lastPosition = null
        percentSent = false
        minPlaySent = false
        completed = false
    }
}

/** The properties that have a value, by their tracking names. */
val Map<TrackingProperties, String?>.toTrackingParams: Map<String, String>
    get() = entries.mapNotNull { (key, value) -> value?.let { key.value to it } }.toMap()
