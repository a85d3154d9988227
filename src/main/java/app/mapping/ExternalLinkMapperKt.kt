/*
 * Converts external link entities to presentation DTOs, singly or as a list, filling in the url,
 * shared fields and images.
 */
package app.mapping

import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto

fun ExternalLinkEntity.toExternalLinkPresentationDto(): ExternalLinkPresentationDto? {
    val dto = ExternalLinkPresentationDto(url = this.url ?: "")
    this.copyCommonToContent(dto)
    // Assigned after the shared copy, so it replaces any mainImages that call set.
    dto.mainImages = this.image?.toRatioImages()
    return dto
}

fun List<ExternalLinkEntity>.toExternalLinkPresentationDtos(): List<ExternalLinkPresentationDto> {
    return this.mapNotNull { it.toExternalLinkPresentationDto() }
}
