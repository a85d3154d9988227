package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AudioEntity
import com.sydarix.qub.common.media.dto.AudioDto

fun AudioEntity.toAudioDto(): AudioDto {
    return AudioDto(
        durationMs = durationMillis ?: 0L,
        showName = knownEntities?.telraFen?.name ?: "",
        mediaUrl = fileUrl ?: "",
        subTypology = subTypology?.name ?: "",
        externalUrlRedirect = externalUrl
    ).apply {
        this@toAudioDto.copyContentCommon(this)
        // Assigned after the common copy, so these values win over anything it sets.
        description = this@toAudioDto.description
        mainImages = this@toAudioDto.image?.toRatioImages()
    }
}
