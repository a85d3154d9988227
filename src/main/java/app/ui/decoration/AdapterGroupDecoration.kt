/*
 * Computes item offsets for a RecyclerView whose items come from several adapters laid end to end,
 * using the decorations of whichever adapter owns the item, or none.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An implementation of [RecyclerView.ItemDecoration] that composes multiple instances of
 * [RecyclerView.ItemDecoration], in the form of an instance of [DecorationProvider] implemented by
 * any Adapter, to reflect the decoration for a grouped [RecyclerView.Adapter].
 */
class AdapterGroupDecoration(
    private val adaptersProvider: () -> List<RecyclerView.Adapter<*>>
) : RecyclerView.ItemDecoration() {

    private fun sumOffsets(
        list: List<RecyclerView.ItemDecoration>,
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // One decoration writes straight into rect; with several, each fills a fresh Rect and the
        // sides are added, so offsets stack. An empty list leaves rect untouched.
        if (list.size == 1) {
            list[0].getItemOffsets(rect, view, parent, state)
        } else {
            for (itemDecoration in list) {
                val otherRect = Rect()
                itemDecoration.getItemOffsets(otherRect, view, parent, state)
                rect.top += otherRect.top
                rect.bottom += otherRect.bottom
                rect.left += otherRect.left
                rect.right += otherRect.right
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // Example: adapters with 3 and 5 items, position 4: 4 is not below 3, so remainingItems
        // becomes 1, which is below 5, picking the second adapter.
        var remainingItems = position
        adaptersProvider().forEach {
            if (remainingItems < it.itemCount) {
                if (it is DecorationProvider) {
                    sumOffsets(it.decorations, outRect, view, parent, state)
                    return
                } else {
                    outRect[0, 0, 0] = 0
                    return
                }
            }

            remainingItems -= it.itemCount
        }

        // Reached only when position is at or beyond the combined item count; all four sides are
        // cleared.
        outRect[0, 0, 0] = 0
    }

}
