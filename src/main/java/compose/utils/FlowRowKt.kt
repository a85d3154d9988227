/*
 * Lays children out left to right and wraps them onto new rows when the parent's maximum width
 * runs out. A remembered measure policy measures each child and groups the placeables into rows
 * with the horizontal gap. It then sums the row heights for the layout height and places each row
 * at its aligned start position.
 */
package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import kotlin.math.roundToInt

@Composable
fun QubFlowRow(
    horizontalGap: Dp = 0.dp,
    verticalGap: Dp = 0.dp,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit,
) {
    // The policy is rebuilt only when a gap or the alignment changes, so recompositions with the
    // same arguments reuse it.
    val measurePolicy = remember(horizontalGap, verticalGap, horizontalAlignment) {
        MeasurePolicy { measurables, constraints ->
            val horizontalGapPx = horizontalGap.toPx().roundToInt()
            val verticalGapPx = verticalGap.toPx().roundToInt()
            val rows = ArrayList<PlaceableRow>()
            var rowPlaceables: List<Placeable> = ArrayList()
            var remainingConstraints = constraints
            // Children are measured with unbounded constraints, so each takes its natural size.
            // With maxWidth 300, gap 8 and widths 100, 100, 100, the remaining width goes 300,
            // 192, 84, and the third child starts a second row. The first child of a row is always
            // kept, even if it is wider than the parent.
            measurables.forEach { measurable ->
                val placeable = measurable.measure(Constraints())
                // Start a new row when the child no longer fits in the remaining width
                if (rowPlaceables.isNotEmpty() && placeable.width > remainingConstraints.maxWidth) {
                    rows.add(PlaceableRow(rowPlaceables, horizontalGapPx))
                    rowPlaceables = ArrayList()
                    remainingConstraints = constraints
                }
                remainingConstraints = remainingConstraints.offset(horizontal = -(placeable.width + horizontalGapPx))
                (rowPlaceables as ArrayList<Placeable>).add(placeable)
            }
            rows.add(PlaceableRow(rowPlaceables, horizontalGapPx))
            val width = constraints.maxWidth
            // Height is the gaps between rows plus each row's tallest child, capped at maxHeight,
            // so two rows of 40 with gap 8 give 88.
            layout(
                width,
                ((rows.size - 1) * verticalGapPx + rows.sumOf { it.maxHeight }).coerceAtMost(constraints.maxHeight)
            ) {
                var yPosition = 0
                for (row in rows) {
                    var xPosition = horizontalAlignment.align(
                        row.totalWidth,
                        width,
                        this@MeasurePolicy.layoutDirection
                    )
                    for (placeable in row.placeables) {
                        // placeRelative mirrors x in right-to-left layouts, matching the layout
                        // direction used for alignment above.
                        placeable.placeRelative(xPosition, yPosition)
                        xPosition = placeable.measuredWidth + horizontalGapPx + xPosition
                    }
                    yPosition += row.maxHeight + verticalGapPx
                }
            }
        }
    }
    Layout(
        content = content,
        measurePolicy = measurePolicy
    )
}
