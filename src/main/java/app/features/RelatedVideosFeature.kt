/*
 * Typology-scoped feature; toPair pairs its typology with the fixed id "relatedVideos".
 */
package app.features

import com.sydarix.qub.common.media.dto.TypologyEnum

data class RelatedVideosFeature(val typology: TypologyEnum) : TypologyFeature(typology) {
    override val featureId: String
        get() = "relatedVideos"
}
