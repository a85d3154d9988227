/*
 * Builds a ChannelDetailsDto from the stream and header image URL, then copies the common fields
 * and the description.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.ChannelEntity
import com.sydarix.qub.common.media.dto.ChannelDetailsDto

internal fun ChannelEntity.toChannelDetailsDto() = ChannelDetailsDto(
    videoStream = this.videoStream?.toVideoStreamDto(),
    headerImageUrl = this.headerImage?.toRatioImage()?.url ?: "",
).also {
    this.copyCommonToContent(it)
    // This is set last, so it replaces any description the common copy wrote.
    it.description = this.description
}
