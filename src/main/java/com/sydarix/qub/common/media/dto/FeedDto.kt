/*
 * Feed content item that round-trips its header, sub-typology, region flag, source and sticky flag
 * through a generic key map, on top of the entries that ContentDto reads and writes. toMap stores
 * the sub-typology as its string value, and fromMap reads it back by enum name, so both directions
 * depend on each value matching its constant name. Equality and hashing use contentId only, and
 * sourceCode exposes feedSource.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

@Keep
data class FeedDto (
    override var typology: TypologyEnum = TypologyEnum.FEED,
    override val followable: Boolean = true,
    val header: HeaderDto? =null,
    val headerTitle: String? =null,

    val subTypologyEnum: FeedSubTypologyEnum = FeedSubTypologyEnum.SOURCE,
    val isRegionalized: Boolean = false,
    val feedSource: String? = null,
    val hasStickyContent: Boolean? = false,
) : ContentDto() {
    override var parentAlias: String? = ""

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)


        map["header"] = header
        map["headerTitle"] = headerTitle

        map["subTypologyEnum"] = subTypologyEnum.value

        map["isRegionalized"] = isRegionalized

        map["feedSource"] = feedSource

        map["hasStickyContent"] = hasStickyContent
    }

    override fun fromMap(map: Map<Any, Any?>): FeedDto {
        super.fromMap(map)

        val header = map["header"] as? HeaderDto
        val headerTitle = map["headerTitle"] as? String


        // A missing key becomes the string "null", which valueOf rejects. That case and any
        // unknown name fall back to SOURCE: for example, "REGIONALIZED" maps back to REGIONALIZED,
        // but "null" maps to SOURCE.
        val subTypologyName = map["subTypologyEnum"].toString()
        val subTypology = try {
            FeedSubTypologyEnum.valueOf(subTypologyName)
        } catch (e: IllegalArgumentException) {
            null
        }
        val subTypologyEnum: FeedSubTypologyEnum = subTypology ?: FeedSubTypologyEnum.SOURCE

        val isRegionalized = map["isRegionalized"] as? Boolean ?: false

        val feedSource = map["feedSource"] as? String

        val hasStickyContent = map["hasStickyContent"] as? Boolean ?: false

        // typology and followable are not passed, so they take the constructor defaults FEED and
        // true. The result goes through withBase with this instance and is cast back to FeedDto.
        val feedDto = FeedDto(
            header = header,
            headerTitle = headerTitle,
            subTypologyEnum = subTypologyEnum,
            isRegionalized = isRegionalized,
            feedSource = feedSource,
            hasStickyContent = hasStickyContent
        ).withBase(this) as FeedDto

        return feedDto

    }

    override fun equals(other: Any?): Boolean {
        if (other !is FeedDto) {
            return false
        }

        if (this.contentId != other.contentId) return false

        return true
    }

    override val listOfDownloadable: List<DownloadSource>? = null

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override val sourceCode: String?
        get() = feedSource

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.FEED
}
