/*
 * Pairs an image URL and credit with an aspect-ratio identifier and maps them to and from a
 * key-value map. Equality and hashing cover all three fields.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.content3.MapSerializable

@Keep
data class RatioImageDto(
    val url: String? = null,
    val identifier: AspectRatioIdentifier = AspectRatioIdentifier.ORIGINAL,
    val credit: String? = null,
) : MapSerializable {

    override fun toMap(map: MutableMap<Any, Any?>) {
        map["url"] = url
        // Stores the identifier's value property, while fromMap looks the constant up by its name.
        map["identifier"] = identifier.value
        map["credit"] = credit
    }

    override fun fromMap(map: Map<Any, Any?>): RatioImageDto {
        val url = map["url"]?.toString()
        // Text that names no constant falls back to ORIGINAL, and this includes the "null" text
        // that a missing key produces.
        val identifier = try { AspectRatioIdentifier.valueOf("${map["identifier"]}") } catch (e: IllegalArgumentException) { null } ?: AspectRatioIdentifier.ORIGINAL
        val credit = map["credit"]?.toString()

        return RatioImageDto(
            url,
            identifier,
            credit
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatioImageDto) return false

        if (url != other.url) return false
        if (identifier != other.identifier) return false
        if (credit != other.credit) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes with multiplier 31, counting a null url or credit as 0.
        var result = url?.hashCode() ?: 0
        result = 31 * result + identifier.hashCode()
        result = 31 * result + (credit?.hashCode() ?: 0)
        return result
    }
}
