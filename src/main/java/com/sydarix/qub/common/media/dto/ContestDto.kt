/*
 * Contest entry holding a strap line and an external link beyond the shared content fields, mapped
 * to and from a key-value map and compared by contentId.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Contest content
 */

@Keep
data class ContestDto(
    val strapLine: String? = null,
    val externalUrl: String? = null,
    override var typology: TypologyEnum = TypologyEnum.CONTEST,
) : ContentDto() {

    override var parentAlias: String? = ""

    /**
     * Returns id as the external identifier, typed as a non-null String.
     */
    override val externalId: String
        get() = id

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (other !is ContestDto) return false
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override fun fromMap(map: Map<Any, Any?>): ContestDto {
        super.fromMap(map)
        return ContestDto(
            strapLine = map["strapLine"]?.toString(),
            externalUrl = map["externalUrl"]?.toString()
        ).withBase(this) as ContestDto
    }

    /**
     * Base keys go in first, then these two; a null field still lands as a key with a null value,
     * which fromMap reads back as null.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["strapLine"] = strapLine
        map["externalUrl"] = externalUrl
    }
}
