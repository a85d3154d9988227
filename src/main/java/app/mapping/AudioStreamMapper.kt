/*
 * Builds an AudioStreamDto from a full audio stream entity, with missing text fields as empty
 * strings.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AudioStreamEntity
import com.sydarix.qub.common.media.dto.AudioStreamDto

fun AudioStreamEntity.toAudioStreamDto(): AudioStreamDto {
    return AudioStreamDto(
        secondaryLabel = "",
        stationName = stationName ?: "",
        broadcasterKey = broadcasterKey ?: "",
        mount = mount ?: "").apply {
        this@toAudioStreamDto.copyCommonToContent(this)
        mainImages = this@toAudioStreamDto.image?.toRatioImages()
    }
}
