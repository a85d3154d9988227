/*
 * Creates an empty ChannelDto and fills it only through the shared presentation field copy.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ChannelPresentationEntity
import com.sydarix.qub.common.media.dto.ChannelDto

internal fun ChannelPresentationEntity.toChannelDto(extraData: ExtraData?): ChannelDto {
    return ChannelDto().apply {
        copyPresentationFields(this, extraData)
    }
}
