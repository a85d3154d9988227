/*
 * Typology-scoped feature; toPair pairs its typology with the fixed id "chromecast".
 */
package app.features

import com.sydarix.qub.common.media.dto.TypologyEnum

data class ChromecastFeature(val typology: TypologyEnum) : TypologyFeature(typology) {
    override val featureId: String
        get() = "chromecast"
}
