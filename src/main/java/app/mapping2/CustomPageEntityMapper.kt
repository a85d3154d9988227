/*
 * Maps a CustomPageEntity to a CustomPageDto. A missing custom id becomes empty, the external URL
 * passes through unchanged, and then shared content fields are populated.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.CustomPageEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

//region Custom Page
fun CustomPageEntity.toCustomPageDto(extraData: ExtraData?): CustomPageDto {
	return CustomPageDto(
		customId = customPageId ?: "",
		externalUrl = externalUrl
	).also { populateContent(it, extraData) }
}
//endregion
