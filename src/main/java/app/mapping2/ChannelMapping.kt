/*
 * Builds ChannelDetailsDto from a channel entity, mapping the video stream when present and
 * keeping only the URLs of the header and footer images.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ChannelEntity
import com.sydarix.qub.common.media.dto.ChannelDetailsDto

internal fun ChannelEntity.toChannelDto(extraData: ExtraData): ChannelDetailsDto {
    // A missing image, or one the image mapper drops, gives an empty URL.
    return ChannelDetailsDto(
        videoStream = videoStream?.let { toVideoStreamDto(it, extraData) },
        headerImageUrl = mainImage?.let { toRatioImageDto(it) }?.url.orEmpty(),
        footerImageUrl = secondaryImage?.let { toRatioImageDto(it) }?.url.orEmpty()
    ).apply {
        populateContent(this, extraData)
        // Set after populateContent, so it replaces any description that call assigns.
        description = this@toChannelDto.description
    }
}
