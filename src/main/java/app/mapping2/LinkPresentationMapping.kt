/*
 * Turns a link presentation entity into a LinkPresentationDto, but only for LINK entities whose
 * name is a known category, and converts the linked entity as well.
 */
package app.mapping2

import app.content3.ExtraData
import app.device.CategoryNames
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.LinkPresentationEntity
import com.sydarix.qub.common.media.dto.LinkPresentationDto
import com.sydarix.qub.common.media.dto.TypologyEnum

internal fun LinkPresentationEntity.toLinkPresentationDto(extraData: ExtraData?): LinkPresentationDto? {
    // Any other typology, or a name that is not listed, yields null, so callers must handle a
    // missing link.
    if (typology != EntityTypology.LINK || name !in CategoryNames.categoryNames) {
        return null
    }

    val linkedContentDto = this.associatedPresentationEntity?.toContentDto(extraData)
    val typology = this.typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN
    return LinkPresentationDto(linkedContentDto, this.name, typology).also {
        copyPresentationFields(it, extraData)
    }
}
