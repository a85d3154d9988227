package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.PosterPresentationEntity
import com.sydarix.qub.common.media.dto.PosterDto
import time.fromTimestamp

/**
 * subTitle becomes shortDescription; the CTA label is null unless callToActionEnabled is true.
 */
fun PosterPresentationEntity.toPosterDto() = PosterDto(
    shortDescription = subTitle,
    ctaLabel = if (callToActionEnabled) callToActionText else null,
    contract = linkedPresentationEntity?.toPresentationContentDto(),
    lastUpdateDate = fromTimestamp(lastUpdateDate?.a)
).also { copyPresentationToContent(this@toPosterDto, it) }
