/*
 * Converts an interest record to and from a string-keyed map under five fixed keys. fromMap reads
 * each key as text and builds a new instance, ignoring the receiver's own fields, while toMap
 * writes the same keys back.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.content3.MapSerializable

@Keep
data class InterestDto(
    val id: String = "",
    val name: String = "",
    val code: String? = null,
    val typology: TypologyEnum = TypologyEnum.FEED,
    val slug: String = "",
): MapSerializable {
    override fun fromMap(map: Map<Any, Any?>): InterestDto {

        // Any value is turned into text with its own toString, so a numeric id becomes its digits;
        // a missing key or null value yields null, which below becomes an empty string except for
        // code.
        fun toString(map: Map<*, *>, name: String): String? {
            return map[name]?.toString()
        }

        val id = toString(map, "id")
        val name = toString(map, "name")
        val code = toString(map, "code")
        val typology = toString(map, "typology")
        val slug = toString(map, "slug")

        return InterestDto(
            id = id ?: "",
            name = name ?: "",
            code = code,
            // An unknown typology falls back to FEED
            typology = typology?.let {
                try {
                    // valueOf matches constant names exactly, case included; toMap below writes
                    // typology.value for this key.
                    TypologyEnum.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: TypologyEnum.FEED,
            slug = slug ?: ""
        )
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        map["id"] = id
        map["name"] = name
        map["code"] = code
        map["typology"] = typology.value
        map["slug"] = slug
    }
}
