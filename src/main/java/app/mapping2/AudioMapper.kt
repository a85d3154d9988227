/*
 * Builds an AudioDto from an AudioEntity, using 0 for a missing duration and empty strings for
 * missing text fields, then adds the shared content fields, description and images.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioEntity
import com.sydarix.qub.common.media.dto.AudioDto

fun toAudioDto(entity: AudioEntity, extraData: ExtraData): AudioDto {
    val dto = AudioDto(
        duration = entity.durationMillis ?: 0,
        showName = entity.telraFen?.name ?: "",
        fileUrl = entity.fileUrl ?: "",
        subTypology = entity.subTypology ?: "",
        externalUrl = entity.externalUrl
    )
    entity.populateContent(dto, extraData)
    dto.description = entity.description
    // Without an image, mainImages stays null rather than empty.
    dto.mainImages = entity.image?.let { toRatioImageDtos(it) }
    return dto
}
