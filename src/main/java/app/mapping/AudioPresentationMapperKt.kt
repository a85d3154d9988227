/*
 * Maps AudioPresentationEntity items to AudioDto, taking the show name from the secondary label
 * and defaulting a missing duration to 0 and missing strings to empty; the list form keeps order
 * and size.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AudioPresentationEntity
import com.sydarix.qub.common.media.dto.AudioDto

fun AudioPresentationEntity.toAudioDto(): AudioDto {
    return AudioDto(
        duration = durationMillis ?: 0L,
        showName = this@toAudioDto.secondaryLabel ?: "",
        fileUrl = this@toAudioDto.fileUrl ?: "",
        subTypology = this@toAudioDto.subTypology ?: "",
        externalUrl = this@toAudioDto.externalUrl
    ).apply {
        this@toAudioDto.copyPresentationToContent(this)
    }
}

fun List<AudioPresentationEntity>.toAudioDtos(): List<AudioDto> {
    return this.map { it.toAudioDto() }
}
