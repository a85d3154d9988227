/*
 * Builds a ContestDto from a ContestEntity, with empty strings for a missing strapline or URL,
 * then populates shared content fields.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ContestEntity
import com.sydarix.qub.common.media.dto.ContestDto

// region Contest
fun ContestEntity.toContestDto(extraData: ExtraData?): ContestDto {
	return ContestDto(
		strapline ?: "",
		externalUrl ?: ""
	).also { populateContent(it, extraData) }
}
// endregion
