package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Only these four fields are copied. A null id, secondaryId or slug becomes empty,
 * and a missing typology becomes UNKNOWN.
 */
fun ReferenceEntity.copyReferenceFields(contentDto: ContentDto) {
	contentDto.id = id?.toString() ?: ""
	contentDto.secondaryId = secondaryId ?: ""
	contentDto.slug = slug.orEmpty()
	contentDto.typology = typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN
}

fun ReferenceEntity.toReferenceDto(extraData: ExtraData?): ReferenceDto {
	return ReferenceDto().apply {
		copyReferenceFields(this)
		// The extra data is stored as given, including null.
		this.extraData = extraData
	}
}
