package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Only id, secondaryId, slug and typology are overwritten, and other DTO fields are left as they
 * were. A missing slug becomes an empty string.
 */
internal fun ReferenceEntity.copyReferenceToContent(
    contentDto: ContentDto,
) {
    contentDto.id = this.id?.toString() ?: ""
    contentDto.secondaryId = this.secondaryId ?: ""
    contentDto.slug = this.slug.orEmpty()
    contentDto.typology = this.typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN
}

/**
 * The result carries only the four reference fields.
 */
internal fun ReferenceEntity.toReferenceDto(): ReferenceDto {
    val referenceDto = ReferenceDto()
    this.copyReferenceToContent(referenceDto)
    return referenceDto
}
