/*
 * Describes a poster content item, typed POSTER, with an optional subtitle, call-to-action text,
 * linked content and update time, and converts it to and from a key-value map. Equality and
 * hashing use contentId alone, and it reports no downloads.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

@Keep
data class PosterDto(
    val subTitle: String? = null,
    val cta: String? = null,
    val linkedContentDto: ContentDto? = null,
    val lastUpdateDate: Long? = null,
    override var typology: TypologyEnum = TypologyEnum.POSTER
) : ContentDto() {
    override var parentAlias: String? = ""
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.POSTER

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["subTitle"] = subTitle
        map["cta"] = cta
        map["lastUpdateDate"] = lastUpdateDate
        map["linkedContentDto"] = linkedContentDto
    }

    override fun fromMap(map: Map<Any, Any?>): PosterDto? {
        super.fromMap(map)

        // A missing or null subTitle or cta comes back as an empty string, not null.
        val subTitle: String = "${map["subTitle"] ?: ""}"
        val cta: String = "${map["cta"] ?: ""}"
        // A missing key gives null, but any value whose text is not a whole number makes toLong
        // throw NumberFormatException.
        val lastUpdateDate = map["lastUpdateDate"]?.toString()?.toLong()

        // The linked item is stored as the object itself, and a value of any other type reads back
        // as null.
        val linkedContentDto: ContentDto? = map["linkedContentDto"] as? ContentDto

        return PosterDto(
            subTitle,
            cta,
            linkedContentDto,
            lastUpdateDate
        ).withBase(this)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PosterDto) {
            return false
        }

        if (contentId != other.contentId) return false
        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override val listOfDownloadable: List<DownloadSource>?
        get() = null
}
