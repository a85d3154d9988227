/*
 * Builds a TelneVexDto from a presentation entity, where a missing source image format becomes an
 * empty string rather than null as in the full-entity mapper.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.TelneVexPresentationEntity
import com.sydarix.qub.common.media.dto.TelneVexDto

fun toTelneVexDto(entity: TelneVexPresentationEntity, extraData: ExtraData?): TelneVexDto {
    val dto = TelneVexDto(
        sourceImageFormat = entity.sourceImageFormat?.name ?: ""
    )
    entity.copyPresentationFields(dto, extraData)
    return dto
}
