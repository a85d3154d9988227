/*
 * Typology-scoped feature; toPair pairs its typology with the fixed id "library".
 */
package app.features

import com.sydarix.qub.common.media.dto.TypologyEnum

data class LibraryFeature(val typology: TypologyEnum) : TypologyFeature(typology) {
    override val featureId: String
        get() = "library"
}
