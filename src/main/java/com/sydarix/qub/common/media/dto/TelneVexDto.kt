/*
 * Story-group content item whose stories and sibling slugs live outside the constructor, so they
 * are written to and read from the key map alongside the image format. Equality and hashing use
 * only contentId.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class TelneVexDto(
    val sourceImageFormat: String? = null,
    override var typology: TypologyEnum = TypologyEnum.INSTANT_STORY
) : ContentDto() {
    override var parentAlias: String? = ""

    /**
     * Because these lists are declared in the class body, the generated copy and component
     * functions leave them out, so only toMap and fromMap carry them.
     */
    private var _stories: List<ContentDto> = emptyList()
    var stories: List<ContentDto>
        get() = _stories
        set(value) { _stories = value }

    private var _siblingsSlugList: List<String> = emptyList()
    var siblingsSlugList: List<String>
        get() = _siblingsSlugList
        set(value) { _siblingsSlugList = value }

    override fun fromMap(map: Map<Any, Any?>): TelneVexDto {
        super.fromMap(map)

        // The new instance takes the default INSTANT_STORY typology. Absent or non-list entries
        // give empty lists.
        val telneVexDto = TelneVexDto(
            sourceImageFormat = map["sourceImageFormat"]?.toString()
        )

        telneVexDto.stories = (map["stories"] as? List<ContentDto>) ?: emptyList()
        telneVexDto.siblingsSlugList = (map["siblingsSlugList"] as? List<String>) ?: emptyList()

        return telneVexDto.withBase(this) as TelneVexDto
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["sourceImageFormat"] = sourceImageFormat
        map["stories"] = stories
        map["siblingsSlugList"] = siblingsSlugList
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TelneVexDto || contentId != other.contentId) return false
        return true
    }

    override fun hashCode(): Int = contentId.hashCode()

    override val listOfDownloadable: List<DownloadSource>? = null

    override val externalId: String? get() = id
}
