/*
 * Maps an external link presentation entity to a DTO, and yields null for any other typology.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkPresentationEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto

fun ExternalLinkPresentationEntity.toExternalLinkPresentationDto(): ExternalLinkPresentationDto? {
    if (this.typology != EntityTypology.EXTERNAL_LINK) return null
    // A null url becomes an empty string.
    val dto = ExternalLinkPresentationDto(url = this.url ?: "")
    this.copyPresentationToContent(dto)
    return dto
}
