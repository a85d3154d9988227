/*
 * Builds a SourceReferenceDto from a SourceReference, filling missing text fields with empty
 * strings and a missing typology with FEED rather than UNKNOWN.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.SourceReference
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum

// region SourceReference
fun SourceReference.toSourceReferenceDto(): SourceReferenceDto? {
	return SourceReferenceDto(
		id?.toString() ?: "",
		name ?: "",
		code ?: "",
		typology?.toTypologyEnum() ?: TypologyEnum.FEED,
		slug ?: ""
	)
}

// endregion
