package screen

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nurun.tva_sports.R

/**
 * Side margins of the multi-content rows, as a fraction of the list's width: combos get
 * comboMarginPercent, carousels (their root is the containerView) none since they lay out their
 * own items, every other card oneItemSpan. The values are read on each layout, so they follow
 * rotations.
 */
class ItemSizeCalculator(
    private val screenWidth: () -> Int,
    private val oneItemSpan: () -> Float,
    private val comboMarginPercent: () -> Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val percent = when {
            view.id == R.id.containerView -> 0f
            view.findViewById<View>(R.id.comboContentLayout) != null -> comboMarginPercent()
            else -> oneItemSpan()
        }
        val margin = (screenWidth() * percent).toInt()
        outRect.left = margin
        outRect.right = margin
    }
}
