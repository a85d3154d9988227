/*
 * Builds a VideoDto from a video presentation entity, copying presentation fields before setting
 * its own description.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.VideoPresentationEntity
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum

fun VideoPresentationEntity.toVideoDto(): VideoDto? {
    // Example defaults: episode 3 becomes "3", a null duration becomes 0 and an unmatched
    // sub-typology becomes UNKNOWN.
    val dto = VideoDto(
        episodeNumber = this.episodeNumber?.toString(),
        duration = durationMillis ?: 0L,
        subTypologyEnum = this.subTypology?.name?.let {
            try {
                VideoSubTypologyEnum.valueOf(it)
            } catch (e: IllegalArgumentException) {
                VideoSubTypologyEnum.UNKNOWN
            }
        } ?: VideoSubTypologyEnum.UNKNOWN,
        url = this.url,
        externalUrl = this.externalUrl
    )
    // Runs first so that the description assigned below overwrites whatever this sets.
    this.copyPresentationToContent(dto)
    // Override description from payload
    dto.description = this.getDescription()
    return dto
}
