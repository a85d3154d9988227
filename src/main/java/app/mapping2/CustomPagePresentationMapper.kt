/*
 * Maps a CustomPagePresentationEntity to a CustomPageDto, defaulting a missing custom id to empty,
 * keeping the external URL as given and copying presentation fields.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.CustomPagePresentationEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

fun CustomPagePresentationEntity.toCustomPagePresentationDto(extraData: ExtraData?): CustomPageDto {
	return CustomPageDto(
		customId = customPageId ?: "",
		externalUrl = externalUrl
	).apply {
		copyPresentationFields(this, extraData)
	}
}
