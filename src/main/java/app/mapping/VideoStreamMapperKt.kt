/*
 * Maps a stream presentation entity to a VideoStreamDto, then copies presentation fields.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.VideoStreamDto

fun VideoStreamPresentationEntity.toVideoStreamDto(): VideoStreamDto {
    // referenceId falls back to an empty string when channelSource is null.
    val dto = VideoStreamDto(
        referenceId = this.channelSource ?: "",
        channelSource = this.channelSource,
        showCaseImages = this.showCaseImage?.toRatioImages()
    )
    this.copyPresentationToContent(dto)
    return dto
}
