/*
 * Typology-scoped feature; toPair pairs its typology with the fixed id "contentFromSeason".
 */
package app.features

import com.sydarix.qub.common.media.dto.TypologyEnum

data class ContentFromSeasonFeature(val typology: TypologyEnum) : TypologyFeature(typology) {
    override val featureId: String
        get() = "contentFromSeason"
}
