/*
 * Fills a ContentDto from a base entity, and picks a DTO builder for a reference entity by its
 * runtime type. fillContentDto copies the reference fields first, then the rest, using empty text
 * or collections where the entity has nulls.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.BaseEntity
import com.sydarix.pfu.mobile.service.v2.model.Entity
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.threeten.bp.format.DateTimeFormatter

fun BaseEntity.fillContentDto(contentDto: ContentDto) {
    copyReferenceToContent(contentDto)
    contentDto.source = source ?: ""
    contentDto.sourceReference = sourceReference?.toSourceReferenceDto()
    contentDto.interests = interests?.toInterestsDto()
    // Dates become ISO offset date-time text that includes the zone offset; a null date becomes an
    // empty string, not null.
    contentDto.activationDate = activationDate?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) } ?: ""
    contentDto.expirationDate = expirationDate?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) } ?: ""
    contentDto.adContext = advertisement?.context ?: emptyMap()
    contentDto.permissionId = permission?.id
    contentDto.permissionGroups = permission?.groups ?: emptyList()
    // Each permission key maps to its own map of details keyed by device type value.
    contentDto.permissionInformationMap = permissionsInformation?.map { it.key to it.value.toPermissionDetailsMap() }?.toMap()
    contentDto.absoluteUrl = absoluteUrl
    contentDto.owner = owner?.toContentOwnerEnum()
    contentDto.sponsors = sponsors?.mapNotNull { it.toExternalLinkPresentationDto() }
}

fun ReferenceEntity.toContentDto(): ContentDto? {
    // Checked in this order; anything that is neither kind becomes a plain reference DTO.
    return when(this) {
        is Entity -> (this as Entity).toEntityContentDto()
        is PresentationEntity -> (this as PresentationEntity).toContentDto()
        else -> toReferenceDto()
    }
}
