/*
 * Custom page entry carrying a custom identifier and an external link on top of the shared content
 * fields, convertible to and from a key-value map and compared by contentId.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Custom page content
 */

@Keep
data class CustomPageDto(
    val customId: String? = null,
    override var typology: TypologyEnum = TypologyEnum.CUSTOM_PAGE,
    val externalUrl: String? = null
) : ContentDto() {

    override var parentAlias: String? = ""

    override val externalId: String
        get() = id

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (other !is CustomPageDto) return false
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    /**
     * Values pass through toString, so a numeric customId such as 42 becomes "42"; the new object
     * keeps the default typology until withBase receives the parsed receiver.
     */
    override fun fromMap(map: Map<Any, Any?>): CustomPageDto {
        super.fromMap(map)
        return CustomPageDto(
            customId = map["customId"]?.toString(),
            externalUrl = map["externalUrl"]?.toString()
        ).withBase(this) as CustomPageDto
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["customId"] = customId
        map["externalUrl"] = externalUrl
    }
}
