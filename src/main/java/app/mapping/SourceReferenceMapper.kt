/*
 * Converts a SourceReference into a SourceReferenceDto, replacing missing text fields with empty
 * strings.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.SourceReference
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * A missing typology becomes FEED here, not UNKNOWN as in the container and reference mappers.
 */
internal fun SourceReference.toSourceReferenceDto(): SourceReferenceDto? =
    SourceReferenceDto(
        id = this.id?.toString() ?: "",
        name = this.name ?: "",
        code = this.code ?: "",
        typology = this.typology?.toTypologyEnum() ?: TypologyEnum.FEED,
        slug = this.slug ?: "",
    )
