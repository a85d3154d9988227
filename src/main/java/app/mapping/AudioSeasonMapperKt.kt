package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AudioSeasonEntity
import com.sydarix.qub.common.media.dto.AudioSeasonDto

fun AudioSeasonEntity.toAudioSeasonDto(): AudioSeasonDto {
    return AudioSeasonDto(
        seasonNumber = this@toAudioSeasonDto.seasonNumber,
        associatedEntities = this@toAudioSeasonDto.associatedEntities?.toReferenceDtos() ?: emptyList()
    ).apply {
        this@toAudioSeasonDto.copyContentCommon(this)
        // Assigned after the common copy, so it wins over anything it sets.
        description = this@toAudioSeasonDto.description
    }
}
