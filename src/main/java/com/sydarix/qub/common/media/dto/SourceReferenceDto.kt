package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.content3.MapSerializable

/**
 * The source (a feed) a content comes from.
 */
@Keep
data class SourceReferenceDto(
    val id: String = "",
    val name: String = "",
    val code: String = "",
    val typology: TypologyEnum = TypologyEnum.FEED,
    val slug: String = "",
) : MapSerializable {

    override fun toMap(map: MutableMap<Any, Any?>) {
        map["id"] = id
        map["name"] = name
        map["code"] = code
        map["typology"] = typology.value
        map["slug"] = slug
    }

    /**
     * Missing entries become empty strings; an unknown typology becomes FEED.
     */
    override fun fromMap(map: Map<Any, Any?>): SourceReferenceDto {
        return SourceReferenceDto(
            id = map["id"]?.toString() ?: "",
            name = map["name"]?.toString() ?: "",
            code = map["code"]?.toString() ?: "",
            typology = TypologyEnum.entries.firstOrNull { it.value == map["typology"]?.toString() } ?: TypologyEnum.FEED,
            slug = map["slug"]?.toString() ?: "",
        )
    }
}
