/*
 * Maps an AudioEntity to an AudioDto, defaulting a missing duration to 0 and missing show name,
 * URL or subtypology to empty strings, then copies shared content fields, description and ratio
 * images.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AudioEntity
import com.sydarix.qub.common.media.dto.AudioDto

fun AudioEntity.toAudioDto(): AudioDto {
    return AudioDto(
        duration = durationMillis ?: 0L,
        showName = telraFen?.name ?: "",
        fileUrl = fileUrl ?: "",
        subTypology = subTypology ?: "",
        externalUrl = externalUrl
    ).apply {
        this@toAudioDto.copyCommonToContent(this)
        description = this@toAudioDto.description
        mainImages = this@toAudioDto.image?.toRatioImages()
    }
}
