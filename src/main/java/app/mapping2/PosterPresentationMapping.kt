/*
 * Builds a PosterDto from a poster presentation entity, converting the linked entity and
 * formatting the last update date before the presentation fields are copied.
 */
package app.mapping2

import app.content3.ExtraData
import app.dates.formatDate
import com.sydarix.pfu.mobile.service.v2.model.PosterPresentationEntity
import com.sydarix.qub.common.media.dto.PosterDto

internal fun PosterPresentationEntity.toPosterDto(extraData: ExtraData?): PosterDto {
    // The call-to-action text is kept only when callToActionEnabled is true; false or null drops
    // it.
    return PosterDto(
        subTitle = subTitle,
        cta = callToActionText.takeIf { callToActionEnabled == true },
        linkedContentDto = linkedPresentationEntity?.toContentDto(extraData),
        lastUpdateDate = formatDate(lastUpdateDate)
    ).apply {
        copyPresentationFields(this, extraData)
    }
}
