/*
 * Maps a video stream presentation entity to a VideoStreamDto, reusing the channel source as the
 * reference id (empty when null) and converting the showcase images and the white logo.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.VideoStreamDto

fun toVideoStreamDto(entity: VideoStreamPresentationEntity, extraData: ExtraData?): VideoStreamDto {
    val dto = VideoStreamDto(
        channelSource = entity.channelSource,
        referenceId = entity.channelSource.orEmpty(),
        showCaseImages = entity.showCaseImage?.let { toRatioImageDtos(it) },
        channelWhiteLogo = entity.channelWhiteLogo?.let { toRatioImageDto(it) }
    )
    entity.copyPresentationFields(dto, extraData)
    return dto
}
