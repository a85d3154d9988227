/*
 * Builds an AudioStreamDto from an audio stream presentation entity, turning each null text field
 * into an empty string, then copies the shared presentation fields onto it.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AudioStreamPresentationEntity
import com.sydarix.qub.common.media.dto.AudioStreamDto

fun AudioStreamPresentationEntity.toAudioStreamDto(): AudioStreamDto {
    return AudioStreamDto(
        secondaryLabel = secondaryLabel ?: "",
        stationName = stationName ?: "",
        broadcasterKey = broadcasterKey ?: "",
        mount = mount ?: ""
        ).apply { this@toAudioStreamDto.copyPresentationToContent(this) }
}
