/*
 * VideoDto models a playable video episode that acts at once as a library content item, a player
 * media item and a download source. Its getters map video fields onto those contracts, taking the
 * subtitle, artwork and playback context from the optional parent when one is set. toMap and
 * fromMap carry the fields through a generic key map, and fromMap returns a new instance rather
 * than filling in the receiver. Equality and hashing look only at contentId, so two copies with
 * different uuid or other fields still compare equal.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import java.util.UUID

/**
 * Being a data class, it still generates copy and componentN from every constructor parameter, but
 * equals and hashCode below replace the generated ones.
 */
@Keep
data class VideoDto(
    val episodeNumber: String? = null,
    val seasonNumber: String? = null,
    val channel: String? = null,
    val obdeTro: String? = null,
    val videoParentDto: VideoParentDto? = null,
    val referenceId: String = "",
    override var uuid: String = UUID.randomUUID().toString(),
    override val duration: Long? = 0L,
    override val streamable: Boolean = true,
    val subTypologyEnum: VideoSubTypologyEnum = VideoSubTypologyEnum.UNKNOWN,
    var nextVideo: VideoDto? = null,
    val channelLogoUrl: String? = null,
    val vamContext: Map<String, String> = emptyMap(),
    val url: String? = null,
    val genre: String? = null,
    override var typology: TypologyEnum = TypologyEnum.VIDEO,
    var isRecommendation: Boolean = false,
    val externalUrl: String? = null,
    val shouldShowAds: Boolean = false
) : ContentDto(), MediaItem2, DownloadSource {

    override var isHiddenForRecentlyPlayed: Boolean = false
    override var parentAlias: String? = ""
    /**
     * Read once from subTypologyEnum when the object is built, so this string holds the enum
     * constant name.
     */
    override val subTypology: String? = subTypologyEnum.name

    // Two videos are considered equal when they share the same content id.
    override fun equals(other: Any?): Boolean {
        if (other !is VideoDto) {
            return false
        }
        if (this.contentId != other.contentId) {
            return false
        }
        return true
    }

    /**
     * Hashes the same contentId that equals compares, so equal videos collapse together in
     * hash-based sets and maps.
     */
    override fun hashCode(): Int {
        return this.contentId.hashCode()
    }

    override val externalId: String?
        get() = super.externalId

    val mediaPerformerId: String?
        get() = null

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.EPISODE

    override val mediaTitle: String
        get() = title

    /**
     * With no parent set, the subtitle and artwork below are null.
     */
    override val mediaSubTitle: String?
        get() = videoParentDto?.title

    override val recommendationType: RecommendationTypeEnum
        get() = RecommendationTypeEnum.NEXT_VIDEO

    override val mediaArtwork: List<RatioImageDto>?
        get() = videoParentDto?.images

    override val pfuId: String
        get() = id

    /**
     * The playback context is the parent: its pfuId and mediaType, both null without a parent.
     */
    override val contextId: String?
        get() = videoParentDto?.pfuId

    override val contextMediaType: MediaTypeEnum?
        get() = videoParentDto?.mediaType

    override val isPlayerNotificationSupported: Boolean
        get() = false

    override val downloadId: String
        get() = id

    override val downloadUrl: String?
        get() = null

    override val downloadContainerId: String
        get() = "-1"

    override val mediaTypeForDownload: String
        get() = "EPISODE"

    val folderName: String
        get() = MediaType.EPISODE.toString()

    /**
     * A null duration reads as zero, so callers doing arithmetic never see null.
     */
    val durationMillis: Long
        get() = duration ?: 0L

    /**
     * A single video is its own and only downloadable item.
     */
    override val listOfDownloadable: List<VideoDto>
        get() = listOf(this)

    override fun toMap(map: MutableMap<Any, Any?>) {
        // Base fields are written first, then the video fields under their own keys.
        super.toMap(map)
        map["episodeNumber"] = episodeNumber
        map["channel"] = channel
        map["obdeTro"] = obdeTro
        map["videoParentDto"] = videoParentDto
        map["referenceId"] = referenceId
        map["nextVideo"] = nextVideo
        map["channelLogoUrl"] = channelLogoUrl
        map["vamContext"] = vamContext
        map["url"] = url
        map["uuid"] = uuid
        map["duration"] = duration
        map["streamable"] = streamable
        map["subTypology"] = subTypologyEnum.value
        map["genre"] = genre
        map["externalUrl"] = externalUrl
        map["shouldShowAds"] = shouldShowAds
    }

    override fun fromMap(map: Map<Any, Any?>): VideoDto {
        // super.fromMap runs on this receiver before the receiver is handed to withBase for the
        // new instance.
        super.fromMap(map)
        // Missing entries fall back to defaults: strings to null, referenceId to an empty string,
        // uuid to a fresh random value, streamable to true and shouldShowAds to false. Casts with
        // as? give null on a wrong type, so a duration stored as the Int 42 yields a null duration
        // and a durationMillis of 0.
        return VideoDto(
            episodeNumber = map["episodeNumber"]?.toString(),
            channel = map["channel"]?.toString(),
            obdeTro = map["obdeTro"]?.toString(),
            videoParentDto = map["videoParentDto"] as? VideoParentDto,
            referenceId = map["referenceId"]?.toString() ?: "",
            nextVideo = map["nextVideo"] as? VideoDto,
            channelLogoUrl = map["channelLogoUrl"]?.toString(),
            vamContext = map["vamContext"] as? Map<String, String> ?: emptyMap(),
            url = map["url"]?.toString(),
            uuid = map["uuid"]?.toString() ?: UUID.randomUUID().toString(),
            duration = map["duration"] as? Long,
            streamable = map["streamable"] as? Boolean ?: true,
            // Unknown or missing sub typologies fall back to UNKNOWN.
            subTypologyEnum = try {
                // valueOf matches constant names only, and a missing entry becomes the text
                // "null", which throws and falls back to UNKNOWN.
                VideoSubTypologyEnum.valueOf(map["subTypology"].toString())
            } catch (e: IllegalArgumentException) {
                null
            } ?: VideoSubTypologyEnum.UNKNOWN,
            genre = map["genre"]?.toString(),
            externalUrl = map["externalUrl"]?.toString(),
            shouldShowAds = map["shouldShowAds"] as? Boolean ?: false
        ).withBase(this) as VideoDto
    }
}
