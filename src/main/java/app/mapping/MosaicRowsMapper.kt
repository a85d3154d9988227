/*
 * Copies a mosaic's three screen-size row values into its DTO, in the same order.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.MosaicRows
import com.sydarix.qub.common.media.dto.MosaicRowsDto

fun MosaicRows.toMosaicRowsDto(): MosaicRowsDto {
    return MosaicRowsDto(screenSizeXS, screenSizeS, screenSizeL)
}
