/*
 * Reports video player events (percent played, playing, canceled, ending, next, previous, casting
 * start and end) as TRACK events through the base tracker's sendEvent. Most handlers build a
 * string map of extra parameters, often the playback position in whole seconds and a licenser when
 * the item is a ContentDto, then merge in properties that describe a media item. Most handlers
 * describe the item from currentMediaItem(), while onEnding and onCastingStart describe the item
 * passed in. Only VideoDto and VideoStreamDto items can be described; any other type, or null,
 * makes that handler throw before anything is sent.
 */
package analytics

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.media.analytics.SourceTypeInfo
import analytics.AnalyticsEventService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.progression.ProgressionBodyApi

/**
 * The dispatcher reaches the base tracker as its timeDispatcher and defaults to Dispatchers.IO;
 * the event service is also kept here so getTrackingParams can reach it.
 */
class VideoPlayerAnalytics(
    private val analyticsEventService: AnalyticsEventService,
    progressionService: ProgressionBodyApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO) :
    AnalyticsTrackerBase(
        analyticsEventService = analyticsEventService,
        progressionBodyApi = progressionService,
        timeDispatcher = dispatcher) {

    override val familyType: FamilyTypeEnum = FamilyTypeEnum.TVAPLUS
    override val completionThreshold = 95f
    /**
     * Fifteen seconds, expressed in milliseconds.
     */
    override val minPlayMs = 15_000L
    /**
     * getCompletionPercentValue returns this value, which matches completionThreshold.
     */
    override val completionPercent: Int = 95

    override fun onPercentPlayed(mediaTrackDto: MediaItem2?, currentPosition: Long, currentPercentage: Int?) {
        val extraParams = mutableMapOf<String, String>()
        // Integer division truncates milliseconds to whole seconds, so 95_900 ms is sent as "95".
        extraParams[TrackingProperties.PLAYER_TIME_KEY.value] = (currentPosition / 1000).toString()
        if (currentPercentage != null) {
            extraParams[TrackingProperties.PERCENTAGE_KEY.value] = currentPercentage.toString()
        }
        // A licenser is added only for ContentDto items, and only when it is not null.
        if (mediaTrackDto is ContentDto) {
            mediaTrackDto.licenser?.let { extraParams[TrackingProperties.LICENSER.value] = it }
        }

        // Properties come from the current item, not from mediaTrackDto, and they are added last,
        // so they replace any key already set above.
        extraParams.putAll(buildTrackingProperties(currentMediaItem()))

        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_PERCENT_PLAYED.value,
            extraParams
        )
    }

    override fun onProgress(mediaTrackDto: MediaItem2?, currentPosition: Long) {
        // Progress is not tracked for the video player
    }

    /**
     * When analyticsDto is null the default DTO is used, but progressionSourceContextType still
     * stays null.
     */
    override fun createSessionInfo(analyticsDto: AnalyticsDto?): AnalyticsPlayerTrackingSourceInfo {
        return AnalyticsPlayerTrackingSourceInfo(
            analyticsDto = analyticsDto ?: defaultAnalyticsDto(),
            progressionSourceContextType = analyticsDto?.sourceType)
    }

    override fun onCanceled(mediaTrackDto: MediaItem2, currentPosition: Long?) {
        val extraParams = mutableMapOf<String, String>()
        // With an unknown position the event carries no player time entry at all.
        if (currentPosition != null) {
            extraParams[TrackingProperties.PLAYER_TIME_KEY.value] = (currentPosition / 1000).toString()
        }

        extraParams.putAll(buildTrackingProperties(currentMediaItem()))

        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_CANCELED.value,
            extraParams
        )
    }

    override fun onPlaying(mediaTrackDto: MediaItem2?) {
        val extraParams = mutableMapOf<String, String>()
        if (mediaTrackDto is ContentDto) {
            mediaTrackDto.licenser?.let { extraParams[TrackingProperties.LICENSER.value] = it }
        }

        extraParams.putAll(buildTrackingProperties(currentMediaItem()))

        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_PLAYING.value,
            extraParams
        )
    }

    override fun onEnding(mediaTrackDto: MediaItem2?, currentPosition: Long) {
        val extraParams = mutableMapOf<String, String>()
        // The content id from pfuId can be replaced by the CONTENT_ID that buildTrackingProperties
        // adds below.
        mediaTrackDto?.pfuId?.let { extraParams[TrackingProperties.CONTENT_ID.value] = it }
        extraParams[TrackingProperties.PLAYER_TIME_KEY.value] = (currentPosition / 1000).toString()
        if (mediaTrackDto is ContentDto) {
            mediaTrackDto.licenser?.let { extraParams[TrackingProperties.LICENSER.value] = it }
        }

        // This handler describes the item that is ending rather than the current item, so a null
        // argument throws here.
        extraParams.putAll(buildTrackingProperties(mediaTrackDto))

        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_ENDING.value,
            extraParams
        )
    }

    override fun onNext(currentPosition: Long?) {
        val extraParams = mutableMapOf<String, String>()
        if (currentPosition != null) {
            extraParams[TrackingProperties.PLAYER_TIME_KEY.value] = (currentPosition / 1000).toString()
        }

        extraParams.putAll(buildTrackingProperties(currentMediaItem()))

        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_NEXT.value,
            extraParams
        )
    }

    override fun onPrevious(currentPosition: Long?) {
        val extraParams = mutableMapOf<String, String>()
        if (currentPosition != null) {
            extraParams[TrackingProperties.PLAYER_TIME_KEY.value] = (currentPosition / 1000).toString()
        }
        extraParams.putAll(buildTrackingProperties(currentMediaItem()))

        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_PREVIOUS.value,
            extraParams
        )
    }

    override fun onCastingStart(mediaTrackDto: MediaItem2?) {
        val extraParams = mutableMapOf<String, String>()
        // The casting item passed in is described here, even though it may differ from the current
        // item.
        extraParams.putAll(buildTrackingProperties(mediaTrackDto))

        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_CASTING_START.value,
            extraParams
        )
    }

    override fun onCastingEnd(mediaTrackDto: MediaItem2?) {
        // Casting end sends an empty parameter map and does not use mediaTrackDto.
        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_CASTING_END.value,
            emptyMap()
        )
    }

    override fun getTrackingParams(): Map<String, String> {
        // The parameters are derived from the session's analyticsDto, which createSessionInfo
        // fills with a default when none was given.
        return analyticsEventService.toTrackingMap(trackingSourceInfo().analyticsDto)
    }

    override fun getCompletionPercentValue(): Int {
        return completionPercent
    }

    override fun getSourceTypeInfo(): SourceTypeInfo {
        // A blank contextId is turned into null, so the source type is null rather than an empty
        // string.
        val sessionId = currentMediaItem()?.contextId?.ifBlank { null }
        val mediaTypeEnum = currentMediaItem()?.contextMediaType
        return SourceTypeInfo(
            sourceType = sessionId,
            defaultSourceType = null,
            mediaType = mediaTypeEnum)
    }

    private fun buildTrackingProperties(mediaTrackDto: MediaItem2?): Map<String, String> {
        // error() throws IllegalStateException for any other type and for null, and it is reached
        // before sendEvent is called.
        return when (mediaTrackDto) {
            is VideoDto -> buildVideoProperties(mediaTrackDto)
            is VideoStreamDto -> buildVideoStreamProperties(mediaTrackDto)
            else -> error("VideoPlayerAnalytics not supported mediaDto of type: $mediaTrackDto")
        }
    }

    private fun buildVideoProperties(dto: VideoDto): Map<String, String> {
        // Some of these values may be null (owner, show title); toTrackingParams produces the
        // final string map.
        return hashMapOf(
            TrackingProperties.CONTENT_ID to dto.id,
            TrackingProperties.TYPOLOGY to dto.typology.value,
            TrackingProperties.SLUG to dto.slug,
            TrackingProperties.SOURCE to dto.source,
            TrackingProperties.OWNER to dto.owner?.value,
            TrackingProperties.CHANNEL_NAME to dto.channel,
            TrackingProperties.NAME to dto.title,
            TrackingProperties.EPISODE_NUMBER to dto.episodeNumber,
            TrackingProperties.SHOW_NAME to dto.videoParentDto?.title,
            TrackingProperties.ACTIVATION_DATE to dto.activationDate,
            TrackingProperties.SUB_TYPOLOGY to dto.subTypology
        ).toTrackingParams
    }

    private fun buildVideoStreamProperties(dto: VideoStreamDto): Map<String, String> {
        // Live streams carry only the six identity fields, with no title, episode or show data.
        return hashMapOf(
            TrackingProperties.CONTENT_ID to dto.id,
            TrackingProperties.TYPOLOGY to dto.typology.value,
            TrackingProperties.SLUG to dto.slug,
            TrackingProperties.SOURCE to dto.source,
            TrackingProperties.OWNER to dto.owner?.value,
            TrackingProperties.CHANNEL_NAME to dto.channel
        ).toTrackingParams
    }
}
