/*
 * Maps a show presentation entity to a VideoParentDto with its sub-typology, showcase images as
 * main images and external url, then copies presentation fields.
 */
package app.mapping

import com.sydarix.pfu.content_delivery_service.v1.model.VideoShowPresentationEntity
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

fun VideoShowPresentationEntity.toVideoParentDto(): VideoParentDto {
    val dto = VideoParentDto(
        subTypology = this.subTypology?.name?.let {
            try {
                VideoParentSubTypologyEnum.valueOf(it)
            } catch (e: IllegalArgumentException) {
                VideoParentSubTypologyEnum.UNKNOWN
            }
        } ?: VideoParentSubTypologyEnum.UNKNOWN,
        mainImages = this.showCaseImage?.toRatioImages(),
        externalUrl = this.externalUrl
    )
    // Runs after construction, so any mainImages it assigns replace the showcase images.
    this.copyPresentationToContent(dto)
    return dto
}
