/*
 * Holds primary and secondary interest lists and moves them to and from a map under two fixed
 * keys, defaulting to empty lists.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.content3.MapSerializable

@Keep
data class InterestsDto(
    val primaries: List<InterestDto> = emptyList(),
    val secondaries: List<InterestDto> = emptyList(),
): MapSerializable {
    override fun fromMap(map: Map<Any, Any?>): InterestsDto {
        // The cast checks only that the value is a List; element types are erased, so entries are
        // not checked here.
        val primaries = map["primaries"] as? List<InterestDto> ?: emptyList()
        val secondaries = map["secondaries"] as? List<InterestDto> ?: emptyList()
        return InterestsDto(primaries, secondaries)
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        map["primaries"] = primaries
        map["secondaries"] = secondaries
    }
}
