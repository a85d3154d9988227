/*
 * Base feature whose toPair keys the subclass's featureId by its typology.
 */
package app.features

import com.sydarix.qub.common.media.dto.TypologyEnum

abstract class TypologyFeature(
    private val typology: TypologyEnum
) : Feature {
    override fun toPair() = typology to featureId
}
