/*
 * Builds an AudioSeasonDto whose episode lists come from the season's associated entities, or are
 * empty when there are none, then adds the shared content fields and description.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioSeasonEntity
import com.sydarix.qub.common.media.dto.AudioSeasonDto

fun toAudioSeasonDto(entity: AudioSeasonEntity, extraData: ExtraData): AudioSeasonDto {
    val dto = AudioSeasonDto(
        seasonNumber = entity.seasonNumber,
        episodesLists = entity.associatedEntities?.let { it.toContentListDtos(extraData = extraData) } ?: emptyList()
    )
    entity.populateContent(dto, extraData)
    dto.description = entity.description
    return dto
}
