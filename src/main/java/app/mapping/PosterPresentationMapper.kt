/*
 * Maps a poster presentation entity to a PosterDto with the shared presentation fields.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.PosterPresentationEntity
import com.sydarix.qub.common.media.dto.PosterDto
import app.dates.formatDate

fun PosterPresentationEntity.toPosterDto() = PosterDto(
    subTitle = subTitle,
    cta = if (callToActionEnabled == true) callToActionText else null,
    linkedContentDto = linkedPresentationEntity?.toContentDto(),
    lastUpdateDate = formatDate(lastUpdateDate)
).also { this@toPosterDto.copyPresentationToContent(it) }
