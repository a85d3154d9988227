/*
 * Builds a TelraFenDto with its seasons converted using the entity id as a string (empty when
 * absent), an optional standalone advertisement list, the shared content fields, description and
 * images.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.TelraFenEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

fun toTelraFenDto(entity: TelraFenEntity, extraData: ExtraData): TelraFenDto {
    val dto = TelraFenDto(
        seasons = entity.seasons?.toContentListDto(entity.id?.toString() ?: "", extraData),
        advertisement = entity.advertisement?.let { toContentListDto(it) },
        externalUrl = entity.externalUrl
    )
    entity.populateContent(dto, extraData)
    dto.description = entity.description
    dto.mainImages = entity.image?.let { toRatioImageDtos(it) }
    return dto
}
