package ui.unit

import fontscale.FontScaleConverter

/**
 * toSp divides by fontScale and toDp multiplies by it, so each undoes the other.
 */
private data class LinearFontScaleConverter(
    private val fontScale: Float,
) : FontScaleConverter {
    override fun toSp(dp: Float): Float = dp / fontScale

    override fun toDp(sp: Float): Float = sp * fontScale
}
