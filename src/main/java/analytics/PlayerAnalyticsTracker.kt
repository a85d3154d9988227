/*
 * Turns player callbacks into analytics events: each handler builds a string map with content id,
 * typology and position in whole seconds, adds title, performer and owner for AUDIO tracks, and
 * passes it to the base sendEvent. The percent, progress and playing events are skipped while a
 * cast session is connected, but cancel, end, next, previous and casting events are always sent.
 * setSource stores the source dto and its title fields, which getTrackingParams and
 * getSourceTypeInfo read later. onTrackChanged switches familyType, which decides whether
 * getSourceTypeInfo returns anything.
 */
package analytics

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.media.analytics.SourceTypeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import analytics.AnalyticsEventService
import cast.CastController
import app.progression.ProgressionBodyApi

/**
 * Takes the service, progression API and dispatcher only to hand them to AnalyticsTrackerBase,
 * while keeping its own reference to the event service and the cast controller.
 */
class PlayerAnalyticsTracker (
    private val analyticsEventService: AnalyticsEventService,
    private val castService:  CastController,
    progressionService: ProgressionBodyApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AnalyticsTrackerBase(analyticsEventService, progressionService, dispatcher) {

    /**
     * Set only by setSource; feeds getTrackingParams and getSourceTypeInfo.
     */
    private var sourceTitle: String? = ""
    private var sourceSubtitle: String? = ""
    /**
     * Reported by getSourceTypeInfo until setSource replaces it.
     */
    private var sourceMediaType: MediaTypeEnum = MediaTypeEnum.PODCAST_EPISODE

    /**
     * Starts as MUSIQUE, so getSourceTypeInfo returns a value before any track change.
     */
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.MUSIQUE

    /**
     * Fixed at 100 for every track, with no dependence on the media item.
     */
    override val completionPercent: Int
        get() = 100

    /**
     * Returned through completionThreshold as a percentage, 90 of 100.
     */
    private val playedPercentThreshold = 90F
    /**
     * Milliseconds, i.e. 15 seconds, returned through minPlayMs.
     */
    private val playedTimeThreshold = 15_000L

    /**
     * Used by createSessionInfo when it receives a null dto.
     */
    private val defaultSourceDto = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_QUEUE_LIST.value)

    /**
     * Each property is added only when its value is non-null, so a missing title leaves the NAME
     * key absent rather than empty.
     */
    private fun addMediaInfoProperties(
        mediaItem: MediaItem2?,
        map: MutableMap<String, String>
    ) {
        mediaItem?.mediaTitle?.let { map[TrackingProperties.NAME.value] = it }
        mediaItem?.mediaPerformer?.let { map[TrackingProperties.SHOW_NAME.value] = it }
        mediaItem?.owner?.let { map[TrackingProperties.OWNER.value] = it.value }
    }

    /**
     * Only AUDIO items get name, show name and owner; any other or null typology returns an empty
     * map, so putAll in the callers adds nothing.
     */
    private fun buildMediaProperties(mediaTrackDto: MediaItem2?): Map<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        when (mediaTrackDto?.typology) {
            TypologyEnum.AUDIO -> addMediaInfoProperties(mediaTrackDto, map)
            else -> { }
        }
        return map
    }

    // Audio tracks switch the family type to radio.
    private fun applyAudioFamilyType(mediaItem: MediaItem2?) {
        when (mediaItem?.typology) {
            // Any other typology sets familyType back to MUSIQUE, so sourceTypeInfo is reported
            // again after an AUDIO track.
            TypologyEnum.AUDIO -> familyType = FamilyTypeEnum.RADIO
            else -> familyType = FamilyTypeEnum.MUSIQUE
        }
    }

    override fun onPercentPlayed(
        mediaTrackDto: MediaItem2?,
        currentPosition: Long,
        currentPercentage: Int?
    ) {
        val map: MutableMap<String, String> = mutableMapOf()
        mediaTrackDto?.pfuId?.let { map[TrackingProperties.CONTENT_ID.value] = it }
        mediaTrackDto?.typology?.let { typology -> map[TrackingProperties.TYPOLOGY.value] = typology.value }

        // Long division drops the remainder, so a position of 45_900 becomes "45".
        map[TrackingProperties.TIME_KEY.value] = (currentPosition / 1000).toString()
        currentPercentage?.let {
            map[TrackingProperties.PERCENTAGE_KEY.value] = it.toString()
        }

        val mediaMap = buildMediaProperties(mediaTrackDto = mediaTrackDto)
        map.putAll(mediaMap)

        // While casting, this event is not sent from the local player.
        if (!castService.isConnected()) {
            sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_PERCENT_PLAYED.value, map)
        }
    }

    override fun onProgress(mediaItem: MediaItem2?, position: Long) {
        val map: MutableMap<String, String> = mutableMapOf()
        mediaItem?.pfuId?.let { pfuId -> map[TrackingProperties.CONTENT_ID.value] = pfuId }
        mediaItem?.typology?.let { typology -> map[TrackingProperties.TYPOLOGY.value] = typology.value }

        map[TrackingProperties.TIME_KEY.value] = (position / 1000).toString()
        val mediaMap = buildMediaProperties(mediaItem)
        map.putAll(mediaMap)

        if (!castService.isConnected()) {
            sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_30S_PLAYED.value, map)
        }
    }

    /**
     * A CONTENT source is rebuilt from only its source type and content id. Any other source is
     * kept as given, a null one becomes the queue-list default, and the third argument becomes the
     * podcast-episode media type value.
     */
    override fun createSessionInfo(analyticsDto: AnalyticsDto?): AnalyticsPlayerTrackingSourceInfo {
        return when (analyticsDto?.sourceType) {
            TrackingSourceType.SOURCE_TYPE_CONTENT.value -> {
                AnalyticsPlayerTrackingSourceInfo(
                    AnalyticsDto(
                        TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                        analyticsDto.sourceContentId
                    ),
                    TrackingProperties.SOURCE_CONTENT_ID.value,
                    analyticsDto.sourceType
                )
            }

            else -> {
                AnalyticsPlayerTrackingSourceInfo(
                    analyticsDto ?: defaultSourceDto,
                    TrackingProperties.SOURCE_CONTENT_ID.value,
                    MediaTypeEnum.PODCAST_EPISODE.value
                )
            }
        }
    }

    override val completionThreshold: Float get() {
        return playedPercentThreshold
    }

    override val minPlayMs: Long get() {
        return playedTimeThreshold
    }

    override fun setSource(dto: AnalyticsDto?, sourceTitle: String?, sourceSubtitle: String?, sourceTypeMedia: MediaTypeEnum) {
        // The dto goes to the base class, which trackingSourceInfo relies on; the titles stay
        // local.
        super.setSourceDto(dto)
        this.sourceTitle = sourceTitle
        this.sourceSubtitle = sourceSubtitle
        this.sourceMediaType = sourceTypeMedia
    }

    /**
     * mediaTrackDto is non-null here, so content id and typology come straight from it, and no
     * cast check applies.
     */
    override fun onCanceled(mediaTrackDto: MediaItem2, currentPosition: Long?) {
        val map: MutableMap<String, String> = mutableMapOf()
        mediaTrackDto.pfuId?.let { map[TrackingProperties.CONTENT_ID.value] = it }
        mediaTrackDto.typology.let { typology ->
            map[TrackingProperties.TYPOLOGY.value] = typology.value
        }

        // A null position leaves TIME_KEY out of the map instead of sending zero.
        currentPosition?.let {
            map[TrackingProperties.TIME_KEY.value] = (it / 1000).toString()
        }
        val mediaMap = buildMediaProperties(mediaTrackDto)
        map.putAll(mediaMap)

        sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_CANCELED.value, map)
    }

    override fun onPlaying(mediaItem: MediaItem2?) {
        val map: MutableMap<String, String> = mutableMapOf()
        // Every property here comes from currentMediaItem(), which is called once for each
        // property rather than read from mediaItem.
        currentMediaItem()?.pfuId?.let { pfuId -> map[TrackingProperties.CONTENT_ID.value] = pfuId }
        currentMediaItem()?.typology?.let { typology -> map[TrackingProperties.TYPOLOGY.value] = typology.value }

        val mediaMap = buildMediaProperties(currentMediaItem())
        map.putAll(mediaMap)

        if (!castService.isConnected()) {
            sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_PLAYING.value, map)
        }
    }

    /**
     * Sent even while casting, unlike onProgress, with the same map layout.
     */
    override fun onEnding(mediaItem: MediaItem2?, position: Long) {
        val map: MutableMap<String, String> = mutableMapOf()
        mediaItem?.pfuId?.let { pfuId -> map[TrackingProperties.CONTENT_ID.value] = pfuId }
        mediaItem?.typology?.let { typology -> map[TrackingProperties.TYPOLOGY.value] = typology.value }

        map[TrackingProperties.TIME_KEY.value] = (position / 1000).toString()
        val mediaMap = buildMediaProperties(mediaItem)
        map.putAll(mediaMap)

        sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_ENDING.value, map)
    }

    /**
     * Track properties come from currentMediaItem() at the moment the event is built.
     */
    override fun onNext(currentPosition: Long?) {
        val map: MutableMap<String, String> = mutableMapOf()
        currentMediaItem()?.pfuId?.let { pfuId -> map[TrackingProperties.CONTENT_ID.value] = pfuId }
        currentMediaItem()?.typology?.let { typology -> map[TrackingProperties.TYPOLOGY.value] = typology.value }

        currentPosition?.let {
            map[TrackingProperties.TIME_KEY.value] = (currentPosition / 1000).toString()
        }

        val mediaMap = buildMediaProperties(currentMediaItem())
        map.putAll(mediaMap)

        sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_NEXT.value, map)
    }

    override fun onPrevious(currentPosition: Long?) {
        val map: MutableMap<String, String> = mutableMapOf()
        currentMediaItem()?.pfuId?.let { pfuId -> map[TrackingProperties.CONTENT_ID.value] = pfuId }
        currentMediaItem()?.typology?.let { typology -> map[TrackingProperties.TYPOLOGY.value] = typology.value }

        currentPosition?.let {
            map[TrackingProperties.TIME_KEY.value] = (currentPosition / 1000).toString()
        }
        val mediaMap = buildMediaProperties(currentMediaItem())
        map.putAll(mediaMap)

        sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_PREVIOUS.value, map)
    }

    /**
     * Uses EventType.TRACK instead of ACTION, as onCastingEnd does.
     */
    override fun onCastingStart(mediaItem: MediaItem2?) {
        val map: MutableMap<String, String> = mutableMapOf()
        mediaItem?.pfuId?.let { pfuId -> map[TrackingProperties.CONTENT_ID.value] = pfuId }
        mediaItem?.typology?.let { typology -> map[TrackingProperties.TYPOLOGY.value] = typology.value }

        val mediaMap = buildMediaProperties(mediaItem)
        map.putAll(mediaMap)

        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_CASTING_START.value, map)
    }

    override fun onCastingEnd(mediaItem: MediaItem2?) {
        // This event carries no properties at all.
        val map: Map<String, String> = emptyMap()
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_CASTING_END.value, map)
    }

    /**
     * Combines the source dto and its property key from trackingSourceInfo() with the titles
     * stored by setSource.
     */
    override fun getTrackingParams(): Map<String, String> {
        return analyticsEventService.buildSourceTrackingParams(
            trackingSourceInfo().analyticsDto,
            trackingSourceInfo().sourceTypeProperty,
            sourceTitle,
            sourceSubtitle
        )
    }

    override fun getSourceTypeInfo(): SourceTypeInfo?
        {
            // Returns null while familyType is RADIO. Blank titles become null, and the subtitle
            // is passed before the title.
            return if (familyType == FamilyTypeEnum.MUSIQUE) {
                SourceTypeInfo(
                    sourceSubtitle?.takeIf { it.isNotBlank() },
                    sourceTitle?.takeIf { it.isNotBlank() },
                    sourceMediaType
                )
            } else null
        }

    override fun onTrackChanged(mediaItem: MediaItem2?) {
        // The base class update runs first; familyType is then set from the new item, so a null
        // item resets it to MUSIQUE.
        super.onTrackChanged(mediaItem)
        applyAudioFamilyType(mediaItem)
    }
}
