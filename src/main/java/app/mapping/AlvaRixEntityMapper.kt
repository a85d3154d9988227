/*
 * Builds an AlvaRixDto from an entity: the audio and segments first, then the common fields, then
 * the label, description and images.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AlvaRixEntity
import com.sydarix.qub.common.media.dto.AlvaRixDto

internal fun AlvaRixEntity.toAlvaRixDto(): AlvaRixDto {
    val alvaRixDto = AlvaRixDto(
        uncutAudio = this.uncutAudio?.toAudioDto(),
        segments = this.segments?.toAudioDtos(),
    )

    this.copyCommonToContent(alvaRixDto)
    // These are assigned after the common copy, so they replace any values it wrote.
    alvaRixDto.label = this.name ?: ""
    alvaRixDto.description = this.telraFen?.description ?: ""
    alvaRixDto.mainImages = this.telraFen?.image?.toRatioImages()

    return alvaRixDto
}
