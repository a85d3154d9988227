package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.content3.calculateProgressPercent
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import java.util.Calendar
import java.util.Date
import java.util.UUID

@Keep
data class VideoStreamDto(
    val channel: String? = null,
    val channelSource: String? = null,
    val referenceId: String = "",
    override var uuid: String = UUID.randomUUID().toString(),
    override val duration: Long? = 0L,
    override val streamable: Boolean = true,
    val channelLogoUrl: String? = null,
    val channelWhiteLogo: RatioImageDto? = null,
    val vamContext: Map<String, String> = mapOf(),
    val daiAssetKey: String? = null,
    override val typology: TypologyEnum = TypologyEnum.VIDEO_STREAM,
    override val subTypology: String = typology.name,

    var startDate: Date? = null,
    var endDate: Date? = null,
    var directImages: List<RatioImageDto>? = listOf(),
    var directLabel: String? = null,
    val shouldShowAds: Boolean = false,
    val showCaseImages: List<RatioImageDto>? = listOf(),
) : ContentDto(), MediaItem2 {
    /**
     * Declared in the body rather than the constructor, so copy() resets this to false and
     * parentAlias to "".
     */
    override var isHiddenForRecentlyPlayed = false

    override val contextId: String?
        get() = null

    override val contextMediaType: MediaTypeEnum?
        get() = null

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override val pfuId: String
        get() = id

    override var parentAlias: String? = ""

    override val recommendationType: RecommendationTypeEnum?
        get() {
            return null
        }

    override val externalId: String?
        get() = super.externalId

    override val isPlayerNotificationSupported: Boolean
        get() = false

    override val copyNewUuid: MediaItem2?
        get() = null

    val mediaPerformerId: String?
        get() = null

    override val mediaTitle: String?
        get() = null
    override val mediaSubTitle: String?
        get() = null
    override val mediaArtwork: List<RatioImageDto>?
        get() = null
    override val mediaPerformer: String?
        get() = null
    /**
     * Streams are never persisted.
     */
    override fun canBePersisted(): Boolean {
        return false
    }

    /**
     * Recomputed against the device clock on every read, so two reads can differ.
     */
    val percentProgress: Int
        get() = calculateProgressPercent(startDate, endDate, Calendar.getInstance().time)

/**
 * Needs both dates and the label; directImages is not required.
 */
fun isDirectInfoAvailable(): Boolean{
    return endDate != null && startDate != null && directLabel != null
}
    /**
     * Only contentId, the two dates, the label and the image lists count; instances differing only
     * in uuid, channel or other fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is VideoStreamDto) return false
        if (contentId != other.contentId) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (directLabel != other.directLabel) return false
        if (directImages != other.directImages) return false
        if (showCaseImages != other.showCaseImages) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0) + (endDate?.hashCode() ?: 0) + (directLabel?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0) + (directLabel?.hashCode() ?: 0)
        result = 31 * result + (directLabel?.hashCode() ?: 0)
        result = 31 * result + (directImages?.hashCode() ?: 0)
        result = 31 * result + (showCaseImages?.hashCode() ?: 0)
        return result
    }
}
