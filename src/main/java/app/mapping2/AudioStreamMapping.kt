/*
 * Converts an audio stream entity into an AudioStreamDto, then fills the shared content fields and
 * main images on it.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamEntity
import com.sydarix.qub.common.media.dto.AudioStreamDto

internal fun AudioStreamEntity.toAudioStreamDto(extraData: ExtraData): AudioStreamDto {
    // The leading argument is passed as an empty string, and null schedules become an empty list.
    return AudioStreamDto(
        "",
        stationName.orEmpty(),
        broadcasterKey.orEmpty(),
        mount.orEmpty(),
        telraFenRadioSchedules?.let { toTelraFenRadioScheduleDtoList(it, extraData) } ?: emptyList()
    ).apply {
        populateContent(this, extraData)
        mainImages = this@toAudioStreamDto.image?.let { toRatioImageDtos(it) }
    }
}
