/*
 * Maps an AlvaRixPresentationEntity to an AlvaRixDto by converting optional audio and segments,
 * then copying presentation fields.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AlvaRixPresentationEntity
import com.sydarix.qub.common.media.dto.AlvaRixDto

fun AlvaRixPresentationEntity.toAlvaRixDto(extraData: ExtraData?): AlvaRixDto {
	return AlvaRixDto(
		uncutAudio?.let { toAudioDto(it, extraData) },
		segments?.let { toAudioDtoList(it, extraData) }
	).apply {
		copyPresentationFields(this, extraData)
		// Runs after copyPresentationFields, so it replaces that description; it falls back to the
		// uncut audio's description, then to empty.
		description = this@toAlvaRixDto.description ?: this@toAlvaRixDto.uncutAudio?.description ?: ""
	}
}
