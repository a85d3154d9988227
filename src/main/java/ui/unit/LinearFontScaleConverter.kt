package ui.unit

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * convertDpToSp divides by fontScale and convertSpToDp multiplies by it, so each undoes the other.
 */
private data class LinearFontScaleConverter(
    private val fontScale: Float,
) : FontScaleConverter {
    override fun convertDpToSp(dp: Float): Float = dp / fontScale

    override fun convertSpToDp(sp: Float): Float = sp * fontScale
}
