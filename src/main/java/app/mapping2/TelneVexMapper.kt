/*
 * Builds a TelneVexDto from the style's source image format name, the shared content fields and
 * the stories, dropping any story whose conversion returns null.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.TelneVexEntity
import com.sydarix.qub.common.media.dto.TelneVexDto

fun toTelneVexDto(entity: TelneVexEntity, extraData: ExtraData?): TelneVexDto {
    val dto = TelneVexDto(
        sourceImageFormat = entity.style?.sourceImageFormat?.name
    )
    entity.populateContent(dto, extraData)
    dto.stories = entity.stories?.mapNotNull { it.toContentDto(extraData) } ?: emptyList()
    return dto
}
