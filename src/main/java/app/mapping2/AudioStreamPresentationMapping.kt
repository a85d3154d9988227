/*
 * Builds an AudioStreamDto from an audio stream presentation entity, turning each null text field
 * into an empty string, then copies the shared presentation fields onto it.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamPresentationEntity
import com.sydarix.qub.common.media.dto.AudioStreamDto

internal fun AudioStreamPresentationEntity.toAudioStreamDto(extraData: ExtraData?): AudioStreamDto {
    return AudioStreamDto(
        secondaryLabel.orEmpty(),
        stationName.orEmpty(),
        broadcasterKey.orEmpty(),
        mount.orEmpty()
    ).also {
        copyPresentationFields(it, extraData)
    }
}
