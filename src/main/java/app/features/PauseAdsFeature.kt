/*
 * Typology-scoped feature; toPair pairs its typology with the fixed id "pauseAds".
 */
package app.features

import com.sydarix.qub.common.media.dto.TypologyEnum

data class PauseAdsFeature(val typology: TypologyEnum) : TypologyFeature(typology) {
    override val featureId: String
        get() = "pauseAds"
}
