/*
 * Typology-scoped feature; toPair pairs its typology with the fixed id "moreMenu".
 */
package app.features

import com.sydarix.qub.common.media.dto.TypologyEnum

data class MoreMenuFeature(val typology: TypologyEnum) : TypologyFeature(typology) {
    override val featureId: String
        get() = "moreMenu"
}
