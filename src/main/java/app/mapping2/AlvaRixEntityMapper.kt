/*
 * Converts an AlvaRixEntity into an AlvaRixDto by mapping its optional uncut audio and segments,
 * then filling shared content fields.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AlvaRixEntity
import com.sydarix.qub.common.media.dto.AlvaRixDto

// region AlvaRix
fun AlvaRixEntity.toAlvaRixDto(extraData: ExtraData): AlvaRixDto {
	return AlvaRixDto(
		uncutAudio?.let { toAudioDto(it, extraData) },
		segments?.let { toAudioDtoList(it, extraData) }
	).apply {
		this@toAlvaRixDto.populateContent(this, extraData)
		// These run after populateContent, so they replace whatever it set for label, description
		// and images.
		label = name ?: ""
		description = telraFen?.description ?: ""
		mainImages = telraFen?.image?.let { toRatioImageDtos(it) }
	}
}
// endregion
