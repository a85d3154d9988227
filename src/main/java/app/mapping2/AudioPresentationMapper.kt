/*
 * Maps presentation-level audio entities to AudioDto, one at a time or as a list, taking the show
 * name from the secondary label and using 0 or empty strings for missing values.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioPresentationEntity
import com.sydarix.qub.common.media.dto.AudioDto

fun toAudioDto(entity: AudioPresentationEntity, extraData: ExtraData?): AudioDto {
    val dto = AudioDto(
        duration = entity.durationMillis ?: 0,
        showName = entity.secondaryLabel ?: "",
        fileUrl = entity.fileUrl ?: "",
        subTypology = entity.subTypology ?: "",
        externalUrl = entity.externalUrl
    )
    entity.copyPresentationFields(dto, extraData)
    return dto
}

/**
 * Keeps input order, and every item gets the same extraData.
 */
fun toAudioDtoList(entities: List<AudioPresentationEntity>, extraData: ExtraData?): List<AudioDto> {
    return entities.map { toAudioDto(it, extraData) }
}
