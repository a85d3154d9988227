/*
 * One row of measured placeables whose width, including gaps, and tallest height are computed
 * lazily.
 */
package compose.utils

import androidx.compose.ui.layout.Placeable
import kotlin.LazyThreadSafetyMode

internal class PlaceableRow(
    val placeables: List<Placeable>,
    val horizontalGapPx: Int
) {
    val totalWidth by lazy(LazyThreadSafetyMode.NONE) {
        // Widths 10, 20 and 30 with gap 4 give 60 + 2*4 = 68.
        placeables.sumOf { it.width } + (placeables.size - 1) * (horizontalGapPx)
    }

    val maxHeight by lazy(LazyThreadSafetyMode.NONE) {
        placeables.maxOfOrNull {
            it.height
        } ?: 0
    }
}
