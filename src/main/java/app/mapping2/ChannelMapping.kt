package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ChannelEntity
import com.sydarix.qub.common.media.dto.ChannelDetailsDto

internal fun ChannelEntity.toChannelDto(extraData: ExtraData): ChannelDetailsDto {
    return ChannelDetailsDto(
        videoStreamDetails = videoStream?.toVideoStreamDto(extraData),
        backgroundUrl = mainImage?.toRatioImageDto()?.url.orEmpty(),
        logoUrl = secondaryImage?.toRatioImageDto()?.url.orEmpty()
    ).apply {
        populateContent(this, extraData)
        // Set after populateContent, so this description wins if populateContent also sets one.
        description = this@toChannelDto.description
    }
}
