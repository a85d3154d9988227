/*
 * Turns screen views, user actions and player events into analytics calls by building a property
 * map per event and handing it to the injected AnalyticsService. Most public methods pick a
 * TrackingEventType, fill a map keyed by TrackingProperties from a DTO, and pass it through
 * sendEvent. sendEvent rewrites the keys to their string values and replaces null or empty values
 * with "NULL". A few methods choose the event from a family or owner, and they send nothing when
 * no case matches. The source-tracking helpers return a plain string map for callers to attach,
 * and dispatchEvent forwards a ready-made map without the "NULL" rewriting.
 */
package analytics

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import analytics.AnalyticsEventService
import analytics.AnalyticsService
import trackingmapper.toParentScreenEventType
import trackingmapper.toVideoScreenEventType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Implements AnalyticsEventService on top of a single AnalyticsService and keeps no other state.
 * Every tracking method ends in analyticsService.trackEvent, either through sendEvent or, for
 * dispatchEvent, directly.
 */
class AnalyticsTrackerImpl(
    private val analyticsService: AnalyticsService
) : AnalyticsEventService {

    /**
     * Sends a TRACK event for a download. A missing owner reaches the service as "NULL" because
     * sendEvent converts the map with toStringMap.
     */
    override fun trackContentDownload(contentDto: ContentDto) {
        sendEvent(
            EventType.TRACK,
            TrackingEventType.DOWNLOAD_CONTENT,
            mapOf(
                TrackingProperties.CONTENT_ID to contentDto.id,
                TrackingProperties.OWNER to contentDto.owner?.value,
                TrackingProperties.TYPOLOGY to contentDto.typology.value
            )
        )
    }

    /**
     * Sends at most one SCREEN event. When neither the family nor the owner maps to an event, the
     * method returns without calling the service.
     */
    override fun trackContentScreen(contentFamily: String?, contentDto: ContentDto) {
        val owner = contentDto.owner?.value

        // The family string wins over the owner, so a "FILMS" family gives TV_MOVIES whatever the
        // owner is. Only an unmatched or null family falls through to the owner check, where two
        // owner values map to home events and any other owner, including null, gives null.
        val eventName = when (contentFamily) {
            "EMISSIONS" -> TrackingEventType.ON_DEMAND_EVENT
            "FILMS" -> TrackingEventType.TV_MOVIES
            "CONCOURS" -> TrackingEventType.CONTEST
            else -> when (owner) {
                "TVAPLUS" -> TrackingEventType.TV_HOME
                "VRAI" -> TrackingEventType.VRAI_HOME
                else -> null
            }
        }

        // A null event name means no screen is recorded for this content.
        eventName?.let {
            sendEvent(
                EventType.SCREEN,
                it,
                mapOf(
                    TrackingProperties.SLUG to contentDto.slug,
                    TrackingProperties.OWNER to owner
                )
            )
        }
    }

    override fun trackRadioShow(dto: TelraFenDto) {
        sendEvent(
            EventType.SCREEN,
            TrackingEventType.RADIO_SHOW,
            mapOf(
                TrackingProperties.SLUG to dto.slug,
                TrackingProperties.SOURCE to dto.source,
                TrackingProperties.OWNER to dto.owner?.value
            )
        )
    }

    override fun removeFromFavorites(storyDto: StoryDto) {
        sendSaveStoryEvent(storyDto, TrackingEventType.REMOVE_FROM_FAVORITE)
    }

    override fun addToFavorites(storyDto: StoryDto) {
        sendSaveStoryEvent(storyDto, TrackingEventType.ADD_TO_FAVORITE)
    }

    override fun trackLiveTv(dto: VideoStreamDto) {
        sendEvent(
            EventType.SCREEN,
            TrackingEventType.LIVE_TV,
            mapOf(
                TrackingProperties.SLUG to dto.slug,
                TrackingProperties.SOURCE to dto.source,
                TrackingProperties.CHANNEL_NAME to dto.channel,
                TrackingProperties.OWNER to dto.owner?.value
            )
        )
    }

    /**
     * Only the RADIO and TVAPLUS families have a schedule event, and both send the same fixed
     * schedule slug. Every other family sends nothing.
     */
    override fun trackFamilySchedule(familyType: FamilyTypeEnum) {
        val eventName = when (familyType) {
            FamilyTypeEnum.RADIO -> TrackingEventType.RADIO_SCHEDULE
            FamilyTypeEnum.TVAPLUS -> TrackingEventType.TV_SCHEDULE
            else -> null
        }
        eventName?.let {
            sendEvent(
                EventType.SCREEN,
                it,
                mapOf(TrackingProperties.SLUG to "/grille-horaire")
            )
        }
    }

    override fun trackLogin() {
        sendEvent(EventType.SCREEN, TrackingEventType.LOGIN, mapOf())
    }

    /**
     * The content label is reported as the followed source, next to the page slug.
     */
    override fun trackFollowSource(contentDto: ContentDto) {
        sendEvent(
            EventType.ACTION,
            TrackingEventType.FOLLOW_THE_SOURCE,
            mapOf(
                TrackingProperties.SLUG to contentDto.slug,
                TrackingProperties.SOURCE_FOLLOWED to contentDto.label
            )
        )
    }

    override fun trackPlayerAdStarted() {
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_AD_STARTED, mapOf())
    }

    /**
     * Builds the shared property set for adding and removing a favorite story, so both actions
     * report identical fields and differ only in the event name.
     */
    private fun sendSaveStoryEvent(
        storyDto: StoryDto,
        eventName: TrackingEventType
    ) {
        // Extrait les catégories primaire et secondaire
        val primaryCategories = storyDto.categories?.get("primaire")?.joinToString() ?: ""
        val secondaryCategories = storyDto.categories?.get("secondaire")?.joinToString() ?: ""

        // Extrait l'auteur
        val author = storyDto.authors?.joinToString() ?: ""

        // CONTENT_ID and SOURCE_CONTENT_ID both carry the story id, and TYPOLOGY uses the enum
        // constant's name rather than its value. A null lastUpdateDate falls back to 0, which
        // formatDate renders as "1970-01-01T00:00:00.000Z".
        sendEvent(
            EventType.ACTION,
            eventName,
            mapOf(
                TrackingProperties.CONTENT_ID to storyDto.id,
                TrackingProperties.TYPOLOGY to TrackingEventType.STORY.name,
                TrackingProperties.SOURCE_TYPE to TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                TrackingProperties.OWNER to storyDto.owner?.value,
                TrackingProperties.TITLE to storyDto.headline,
                TrackingProperties.PRIMARY_CATEGORY to primaryCategories,
                TrackingProperties.SECONDARY_CATEGORY to secondaryCategories,
                TrackingProperties.PUBLISH_DATE to storyDto.publicationDate?.toString(),
                TrackingProperties.HEADLINE to storyDto.smallHeadline,
                TrackingProperties.AUTHOR to author,
                TrackingProperties.UPDATE_DATE to formatDate(storyDto.lastUpdateDate ?: 0),
                TrackingProperties.SLUG to storyDto.slug,
                TrackingProperties.SOURCE_CONTENT_ID to storyDto.id,
                TrackingProperties.ORIGIN_SYSTEM_ID to storyDto.sourceReference?.id,
                TrackingProperties.NAME to "Page Article",
                TrackingProperties.ARTICLE_SOURCE to storyDto.sourceReference?.name,
                TrackingProperties.CONTENT_PERMISSION to storyDto.permissionGroups.toString()
            )
        )
    }

    /**
     * Sends VIEW_DETAILS for a single video. trackVideoDetails, trackLiveVideoDetails and
     * trackTelraFenDetails use the same event name and differ only in the fields they fill.
     */
    override fun trackVideoDetailsView(videoDto: VideoDto, analyticsDto: AnalyticsDto) {
        sendEvent(
            EventType.TRACK,
            TrackingEventType.VIEW_DETAILS,
            hashMapOf<TrackingProperties, String?>().apply {
                this[TrackingProperties.CONTENT_ID] = videoDto.id
                this[TrackingProperties.TYPOLOGY] = videoDto.typology.value
                // Uppercasing with the Canadian French locale matches toTrackingMap and the other
                // detail events; for example, "content" becomes "CONTENT".
                this[TrackingProperties.SOURCE_TYPE] = analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH)
                // A null source content id becomes "", and toStringMap then turns that into
                // "NULL", the same result a null would give.
                this[TrackingProperties.SOURCE_CONTENT_ID] = analyticsDto.sourceContentId ?: ""
                this[TrackingProperties.SLUG] = videoDto.slug
                this[TrackingProperties.OWNER] = videoDto.owner?.value
                this[TrackingProperties.NAME] = videoDto.title
                this[TrackingProperties.EPISODE_NUMBER] = videoDto.episodeNumber
                this[TrackingProperties.CHANNEL_NAME] = videoDto.channel
                this[TrackingProperties.SHOW_NAME] = videoDto.videoParentDto?.title
                this[TrackingProperties.ACTIVATION_DATE] = videoDto.activationDate
                this[TrackingProperties.SUB_TYPOLOGY] = videoDto.subTypology
            }
        )
    }

    override fun trackVideoDetails(videoParentDto: VideoParentDto, analyticsDto: AnalyticsDto) {
        sendEvent(
            EventType.TRACK,
            TrackingEventType.VIEW_DETAILS,
            hashMapOf<TrackingProperties, String?>().apply {
                this[TrackingProperties.CONTENT_ID] = videoParentDto.id
                this[TrackingProperties.OWNER] = videoParentDto.owner?.value
                this[TrackingProperties.TYPOLOGY] = videoParentDto.typology.value
                this[TrackingProperties.SOURCE_TYPE] = analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH)
                this[TrackingProperties.SOURCE_CONTENT_ID] = analyticsDto.sourceContentId ?: ""
                this[TrackingProperties.SLUG] = videoParentDto.slug
                this[TrackingProperties.NAME] = videoParentDto.title
                this[TrackingProperties.CHANNEL_NAME] = videoParentDto.channel
            }
        )
    }

    override fun trackPlayerAdEnded() {
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_AD_ENDED, mapOf())
    }

    override fun trackLiveVideoDetails(videoStreamDto: VideoStreamDto, analyticsDto: AnalyticsDto) {
        sendEvent(
            EventType.TRACK,
            TrackingEventType.VIEW_DETAILS,
            hashMapOf<TrackingProperties, String?>().apply {
                this[TrackingProperties.CONTENT_ID] = videoStreamDto.id
                this[TrackingProperties.OWNER] = videoStreamDto.owner?.value
                this[TrackingProperties.TYPOLOGY] = videoStreamDto.typology.value
                this[TrackingProperties.SOURCE_TYPE] = analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH)
                this[TrackingProperties.SOURCE_CONTENT_ID] = analyticsDto.sourceContentId ?: ""
                this[TrackingProperties.SLUG] = videoStreamDto.slug
                this[TrackingProperties.NAME] = videoStreamDto.title
                this[TrackingProperties.CHANNEL_NAME] = videoStreamDto.channel
            }
        )
    }

    override fun trackPlayerAdClicked() {
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_AD_CLICKED, mapOf())
    }

    /**
     * The dto is optional. When it is null, SOURCE, OWNER and SLUG are all put as null, and each
     * reaches the service as "NULL".
     */
    override fun trackFamilyHome(familyType: FamilyTypeEnum, dto: ContentDto?) {
        val eventName = when (familyType) {
            FamilyTypeEnum.VIDEO -> TrackingEventType.VIDEO_HOME
            FamilyTypeEnum.LIVRE -> TrackingEventType.QUB_LIVRE_HOME
            FamilyTypeEnum.TVAPLUS -> TrackingEventType.TV_HOME
            FamilyTypeEnum.MUSIQUE -> TrackingEventType.QUB_MUSIQUE_HOME
            FamilyTypeEnum.RADIO -> TrackingEventType.RADIO_HOME
            FamilyTypeEnum.INFO -> TrackingEventType.QUB_INFO_HOME
            else -> null
        }
        // Families outside the six listed produce no home event and no call.
        eventName?.let {
            sendEvent(
                EventType.SCREEN,
                it,
                hashMapOf<TrackingProperties, String?>().apply {
                    this[TrackingProperties.SOURCE] = dto?.source
                    this[TrackingProperties.OWNER] = dto?.owner?.value
                    this[TrackingProperties.SLUG] = dto?.slug
                }
            )
        }
    }

    override fun trackReplay() {
        sendEvent(
            EventType.SCREEN,
            TrackingEventType.REPLAY,
            mapOf(TrackingProperties.SLUG to "/en-rattrapage")
        )
    }

    override fun trackSearch() {
        sendEvent(EventType.ACTION, TrackingEventType.SEARCH, mapOf())
    }

    /**
     * Unlike the detail events, this playing event also sends SOURCE and, when present, LICENSER.
     */
    override fun trackVideoPlaying(videoStreamDto: VideoStreamDto, analyticsDto: AnalyticsDto) {
        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_PLAYING,
            hashMapOf<TrackingProperties, String?>().apply {
                this[TrackingProperties.CONTENT_ID] = videoStreamDto.id
                this[TrackingProperties.TYPOLOGY] = videoStreamDto.typology.value
                this[TrackingProperties.SOURCE_TYPE] = analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH)
                this[TrackingProperties.SOURCE_CONTENT_ID] = analyticsDto.sourceContentId ?: ""
                this[TrackingProperties.SLUG] = videoStreamDto.slug
                this[TrackingProperties.SOURCE] = videoStreamDto.source
                this[TrackingProperties.OWNER] = videoStreamDto.owner?.value
                this[TrackingProperties.CHANNEL_NAME] = videoStreamDto.channel
            }.apply {
                // LICENSER is added only for a non-null licenser. A stream without one therefore
                // sends no LICENSER key at all, rather than a "NULL" value.
                videoStreamDto.licenser?.let { this[TrackingProperties.LICENSER] = it }
            }
        )
    }

    override fun trackPauseAdClicked() {
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_PAUSE_AD_CLICKED, mapOf())
    }

    override fun trackFeed(feedDto: FeedDto) {
        sendEvent(
            EventType.SCREEN,
            TrackingEventType.FEED,
            mapOf(
                TrackingProperties.SLUG to feedDto.slug,
                TrackingProperties.FEED_NAME to feedDto.title,
                TrackingProperties.FEED_TYPE to feedDto.subTypologyEnum.value,
                TrackingProperties.SOURCE to feedDto.source,
                TrackingProperties.OWNER to feedDto.owner?.value,
            )
        )
    }

    /**
     * The flag is sent under FULLSCREEN as the string "true" or "false".
     */
    override fun trackFullscreenToggle(isFullScreen: Boolean) {
        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_TOGGLE_FULLSCREEN,
            hashMapOf<TrackingProperties, String>().apply {
                this[TrackingProperties.FULLSCREEN] = isFullScreen.toString()
            }
        )
    }

    /**
     * The event name is derived from dto.subTypologyEnum through toVideoScreenEventType. The
     * screen event therefore varies with the video's subtypology while the properties stay the
     * same.
     */
    override fun trackVideoScreen(dto: VideoDto) {
        sendEvent(
            EventType.SCREEN,
            dto.subTypologyEnum.toVideoScreenEventType(),
            mapOf(
                TrackingProperties.SLUG to dto.slug,
                TrackingProperties.SOURCE to dto.source,
                TrackingProperties.CHANNEL_NAME to dto.channel,
                TrackingProperties.OWNER to dto.owner?.value,
            )
        )
    }

    override fun trackTelraFenDetails(telraFenDto: TelraFenDto, analyticsDto: AnalyticsDto) {
        sendEvent(
            EventType.TRACK,
            TrackingEventType.VIEW_DETAILS,
            hashMapOf<TrackingProperties, String?>().apply {
                this[TrackingProperties.CONTENT_ID] = telraFenDto.id
                this[TrackingProperties.TYPOLOGY] = telraFenDto.typology.value
                this[TrackingProperties.SOURCE_TYPE] = analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH)
                this[TrackingProperties.SOURCE_CONTENT_ID] = analyticsDto.sourceContentId ?: ""
                this[TrackingProperties.OWNER] = telraFenDto.owner?.value
                this[TrackingProperties.SLUG] = telraFenDto.slug
                this[TrackingProperties.NAME] = telraFenDto.title
            }
        )
    }

    /**
     * The event name comes from dto.subTypology through toParentScreenEventType, while the
     * property set mirrors trackVideoScreen.
     */
    override fun trackVideoParentScreen(dto: VideoParentDto) {
        sendEvent(
            EventType.SCREEN,
            dto.subTypology.toParentScreenEventType(),
            mapOf(
                TrackingProperties.SLUG to dto.slug,
                TrackingProperties.SOURCE to dto.source,
                TrackingProperties.CHANNEL_NAME to dto.channel,
                TrackingProperties.OWNER to dto.owner?.value,
            )
        )
    }

    /**
     * The channel title is sent under CHANNEL_NAME.
     */
    override fun trackChannel(dto: ChannelDetailsDto) {
        sendEvent(
            EventType.SCREEN,
            TrackingEventType.TV_CHANNEL,
            mapOf(
                TrackingProperties.SLUG to dto.slug,
                TrackingProperties.SOURCE to dto.source,
                TrackingProperties.CHANNEL_NAME to dto.title,
                TrackingProperties.OWNER to dto.owner?.value,
            )
        )
    }

    /**
     * Formats epoch milliseconds as a UTC timestamp with millisecond precision. A new
     * SimpleDateFormat is built on each call, so calls share no formatter instance.
     */
    fun formatDate(dateLong: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // The pattern writes a literal 'Z' rather than an offset, so the formatter must be in GMT
        // for that suffix to hold. Without this line, the time would be rendered in the device's
        // default zone.
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        val formattedDate = sdf.format(dateLong)
        return formattedDate
    }

    /**
     * Central path for the typed tracking methods. The event enum is sent as its value string, and
     * the property map is flattened to string keys with "NULL" for null or empty values.
     */
    fun sendEvent(
        type: EventType,
        name: TrackingEventType,
        properties: Map<TrackingProperties, String?>
    ) {
        // trackEvent receives a map with no null values. For example, SLUG mapped to null and
        // OWNER mapped to "" are both sent with the value "NULL".
        analyticsService.trackEvent(type, name.value, properties.toStringMap())
    }

    /**
     * Holds toStringMap as an extension, so sendEvent and toTrackingMap share one null-to-"NULL"
     * rule.
     */
    companion object {

        // Null or empty values are sent as "NULL"
        fun Map<TrackingProperties, String?>.toStringMap() = map { (key, value) ->
            key.value to (if (value.isNullOrEmpty()) "NULL" else value)
        }.toMap()
    }

    /**
     * Returns source-tracking parameters with plain string keys for the caller to attach. It
     * resolves the source type first, then adds id entries that depend on whether the source is a
     * playlist, a single content, or anything else.
     */
    override fun buildSourceTrackingParams(
        analyticsDto: AnalyticsDto,
        trackingSourceTypeProperty: String,
        trackingSourceTypeIdQobuz: String?,
        trackingSourceTypeIdPfu: String?,
    ): Map<String, String> = buildMap {
        // An unknown source type is reported as a queue-list source, which then takes the else
        // branch below.
        val sourceType =
            if (analyticsDto.sourceType == TrackingSourceType.SOURCE_TYPE_UNKNOWN.value) {
                TrackingSourceType.SOURCE_TYPE_QUEUE_LIST.value
            } else {
                analyticsDto.sourceType
            }

        // For playlists this entry is overwritten by the putAll below, because
        // playlistSourceTypeEntries puts SOURCE_TYPE again with the content source-type value.
        put(TrackingProperties.SOURCE_TYPE.value, sourceType)

        when (sourceType) {
            TrackingSourceType.SOURCE_TYPE_PLAYLIST.value -> {
                putAll(
                    playlistSourceTypeEntries(
                        trackingSourceTypeProperty,
                        trackingSourceTypeIdPfu,
                        trackingSourceTypeIdQobuz
                    )
                )
            }
            // For a content source only the DTO's own sourceContentId is used, under the caller's
            // property name. The two id parameters are ignored, and a null id adds nothing.
            TrackingSourceType.SOURCE_TYPE_CONTENT.value -> {
                analyticsDto.sourceContentId?.let { id ->
                    put(trackingSourceTypeProperty, id)
                }
            }
            else -> {
                // Covers queue lists, including unknown types remapped above, and every other
                // source type.
                putAll(
                    singleContentSourceTypeEntries(
                        trackingSourceTypeProperty,
                        trackingSourceTypeIdQobuz
                    )
                )
            }
        }
    }

    /**
     * Produces an empty map when trackingSourceTypeIdQobuz is null, and a single entry otherwise.
     */
    private fun singleContentSourceTypeEntries(
        trackingSourceTypeProperty: String,
        trackingSourceTypeIdQobuz: String?,
    ): Map<String, String> = buildMap {
        trackingSourceTypeIdQobuz?.let { id ->
            val prop = trackingSourceTypeProperty.ifBlank {
                TrackingProperties.SOURCE_CONTENT_ID.value
            }
            put(prop, id)
        }
    }

    /**
     * Produces at most five entries. If the caller's property name equals one of the fixed keys,
     * the later put replaces its value.
     */
    private fun playlistSourceTypeEntries(
        trackingSourceTypeProperty: String,
        trackingSourceTypeIdPfu: String?,
        trackingSourceTypeIdQobuz: String?,
    ): Map<String, String> = buildMap {
        // The Pfu id takes priority over the Qobuz id. If both are null, the property gets "",
        // since orEmpty turns null into "".
        if (!trackingSourceTypeIdPfu.isNullOrEmpty()) {
            put(trackingSourceTypeProperty, trackingSourceTypeIdPfu)
        } else {
            put(trackingSourceTypeProperty, trackingSourceTypeIdQobuz.orEmpty())
        }
        put(TrackingProperties.SOURCE_TYPE.value, TrackingSourceType.SOURCE_TYPE_CONTENT.value)
        // Applies the same priority, but tested with isBlank. A null Pfu id with Qobuz "q1" gives
        // "q1", and Pfu "p1" gives "p1" whatever the other id is.
        val resolvedId = trackingSourceTypeIdPfu.orEmpty().let { pfuId ->
            if (pfuId.isBlank()) trackingSourceTypeIdQobuz else pfuId
        }
        put(TrackingProperties.SOURCE_CONTENT_ID.value, resolvedId.orEmpty())
        // Both raw ids are also sent under their own keys, each as "" when null.
        put(TrackingProperties.PLAYLIST_ID_KEY.value, trackingSourceTypeIdPfu.orEmpty())
        put(TrackingProperties.PLAYLIST_QOBUZ_ID_KEY.value, trackingSourceTypeIdQobuz.orEmpty())
    }

    /**
     * Forwards the name and parameters as given, without the "NULL" substitution that sendEvent
     * applies. A null parameter map is passed to the service unchanged.
     */
    override fun dispatchEvent(type: EventType, name: String, parameter: Map<String, String>?) {
        analyticsService.trackEvent(type, name, parameter)
    }

    /**
     * For example, sourceType "playlist" with a null sourceContentId gives SOURCE_TYPE "PLAYLIST"
     * and SOURCE_CONTENT_ID "NULL", keyed by each property's value string.
     */
    override fun toTrackingMap(analyticsDto: AnalyticsDto): Map<String, String> =
        mapOf(
            TrackingProperties.SOURCE_TYPE to analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH),
            TrackingProperties.SOURCE_CONTENT_ID to analyticsDto.sourceContentId
        ).toStringMap()
}
