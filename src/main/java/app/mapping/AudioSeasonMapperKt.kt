/*
 * Builds an AudioSeasonDto whose episode lists come from the associated entities, tagged with the
 * season id as a string, or are empty when there are none; shared content fields and description
 * are then copied.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AudioSeasonEntity
import com.sydarix.qub.common.media.dto.AudioSeasonDto

fun AudioSeasonEntity.toAudioSeasonDto(): AudioSeasonDto {
    return AudioSeasonDto(
        seasonNumber = this@toAudioSeasonDto.seasonNumber,
        episodesLists = this@toAudioSeasonDto.associatedEntities?.toContentLists(this@toAudioSeasonDto.id?.toString()) ?: emptyList()
    ).apply {
        this@toAudioSeasonDto.copyCommonToContent(this)
        description = this@toAudioSeasonDto.description
    }
}
