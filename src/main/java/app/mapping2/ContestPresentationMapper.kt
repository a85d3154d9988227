/*
 * Maps a ContestPresentationEntity to a ContestDto, defaulting strapline and URL to empty, then
 * copying common presentation fields.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ContestPresentationEntity
import com.sydarix.qub.common.media.dto.ContestDto

fun ContestPresentationEntity.toContestDto(extraData: ExtraData?): ContestDto {
	return ContestDto(strapline ?: "", externalUrl ?: "").apply {
		copyPresentationFields(this, extraData)
	}
}
