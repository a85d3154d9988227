/*
 * Typology-scoped feature; toPair pairs its typology with the fixed id "download".
 */
package app.features

import com.sydarix.qub.common.media.dto.TypologyEnum

data class DownloadFeature(val typology: TypologyEnum) : TypologyFeature(typology) {
    override val featureId: String
        get() = "download"
}
