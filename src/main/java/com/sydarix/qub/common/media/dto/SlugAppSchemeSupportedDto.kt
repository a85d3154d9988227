/*
 * Links an id to the app names that support it. Equality requires the same id and the same names
 * in the same order.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

@Keep
data class SlugAppSchemeSupportedDto(
    val id: String = "",
    val supportedAppNames: List<String> = listOf()
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlugAppSchemeSupportedDto) return false

        if (id != other.id) return false
        if (supportedAppNames != other.supportedAppNames) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the id and list hashes with multiplier 31.
        var result = id.hashCode()
        result = 31 * result + supportedAppNames.hashCode()
        return result
    }
}
