/*
 * Pairs a section filter with the typologies it accepts, tagged by a uuid. Equality covers the
 * uuid, the filter and the typology list in order.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import java.util.UUID

@Keep
data class SectionFilterDto(
    var uuid: String = UUID.randomUUID().toString(),
    val sectionFilter: SectionFilterEnum,
    val supportedTypologies: List<TypologyEnum>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionFilterDto) return false

        if (uuid != other.uuid) return false
        if (sectionFilter != other.sectionFilter) return false
        if (supportedTypologies != other.supportedTypologies) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + sectionFilter.hashCode()
        result = 31 * result + supportedTypologies.hashCode()
        return result
    }
}
