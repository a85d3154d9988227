/*
 * Typology-scoped feature; toPair pairs its typology with the fixed id "disableTeaser".
 */
package app.features

import com.sydarix.qub.common.media.dto.TypologyEnum

data class DisableTeaserFeature(val typology: TypologyEnum) : TypologyFeature(typology) {
    override val featureId: String
        get() = "disableTeaser"
}
