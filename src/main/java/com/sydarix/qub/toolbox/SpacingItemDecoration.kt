/*
 * Grid item decoration that puts a fixed bottom gap under every item except those in the last row.
 * The gap comes from a dimension resource read once at construction. Rows are derived from the
 * adapter's item count and the span count passed in.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class SpacingItemDecoration(
    context: Context,
    @DimenRes verticalSpaceRes: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private val verticalSpacing: Int = context.resources.getDimension(verticalSpaceRes).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The row count rounds up: 7 items over 3 spans give 3 rows, so positions 0 to 5 get the
        // gap and position 6 does not. With no adapter the count is 0.
        val nbRows = ceil(((parent.adapter?.itemCount ?: 0).toDouble() / spanCount)).toInt()
        val adapterPosition = parent.getChildAdapterPosition(view)

        if (isNotInLastRow(nbRows, adapterPosition)) {
            outRect.bottom = verticalSpacing
        }
    }

    /**
     * Positions before the first index of the last row, (nbRows − 1) × spanCount, get the gap. A
     * view with no adapter position (-1) also passes this test.
     */
    private fun isNotInLastRow(nbRows: Int, adapterPosition: Int) =
        adapterPosition < (nbRows - 1) * spanCount
}
