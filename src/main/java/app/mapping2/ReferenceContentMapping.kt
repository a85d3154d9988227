/*
 * Converts reference entities into ContentDto values and fills the content fields that all entity
 * kinds share. fillContentDto first copies the reference fields, then writes source, interests,
 * dates, permissions, owner and sponsors onto the DTO it is given.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.BaseEntity
import com.sydarix.pfu.mobile.service.v2.model.Entity
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.threeten.bp.format.DateTimeFormatter

/**
 * Full entities and presentation entities are routed by smart cast to their own overloads, and any
 * other reference falls back to a reference-only DTO.
 */
fun ReferenceEntity.toContentDto(extraData: ExtraData? = null): ContentDto? = when (this) {
    is Entity -> toContentDto(extraData)
    is PresentationEntity -> toContentDto(extraData)
    else -> toReferenceDto(extraData)
}

internal fun BaseEntity.fillContentDto(contentDto: ContentDto, extraData: ExtraData?) {
    copyReferenceFields(contentDto)
    contentDto.source = source.orEmpty()
    contentDto.sourceReference = sourceReference?.toSourceReferenceDto()
    contentDto.interests = interests?.let { toInterestsDto(it) }
    // Dates are written as ISO-8601 strings with their offset, and a null date gives an empty
    // string.
    contentDto.activationDate = activationDate?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) }.orEmpty()
    contentDto.expirationDate = expirationDate?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) }.orEmpty()
    contentDto.adContext = advertisement?.context.orEmpty()
    // Null progress becomes 0.0, and teaser mode below is false when there is no permission.
    contentDto.progress = progress ?: 0.0
    contentDto.permissionId = permission?.id
    contentDto.permissionGroups = permission?.groups.orEmpty()
    // The outer keys are kept, and each value becomes a map keyed by device type.
    contentDto.permissionInformationMap = permissionsInformation
        ?.mapValues { it.value.toPermissionDetailsMap() }
    contentDto.absoluteUrl = absoluteUrl
    contentDto.owner = owner?.toContentOwnerEnum()
    contentDto.teaserMode = permission?.teaserMode ?: false
    contentDto.sponsors = sponsors?.toExternalLinkDtoList(extraData)
}
