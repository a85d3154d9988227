/*
 * Copies the three screen-size row settings from MosaicRows into a MosaicRowsDto one to one.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.MosaicRows
import com.sydarix.qub.common.media.dto.MosaicRowsDto

internal fun MosaicRows.toMosaicRowsDto(): MosaicRowsDto {
    return MosaicRowsDto(
        screenSizeXS = screenSizeXS,
        screenSizeS = screenSizeS,
        screenSizeL = screenSizeL
    )
}
