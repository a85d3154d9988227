/*
 * Picks the integer resource holding the grid span count for a presentation format.
 */
package app.page.content

import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.nurun.tva_sports.R

fun PresentationFormatEnum?.spanCount() = if (this == PresentationFormatEnum.MULTI) {
    R.integer.mosaicMultiGridLayoutSpanCount
} else if (this == PresentationFormatEnum._2X3) {
    R.integer.videoMosaicGridLayoutSpanCount
} else {
    // Null and any other format fall to the default mosaic count.
    R.integer.mosaicGridLayoutSpanCount
}
