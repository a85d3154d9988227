/*
 * Adds vertical spacing around RecyclerView items. Each item other than a placeholder gets a fixed
 * gap below it. The item at adapter position 0 also gets the same gap above it, but only when the
 * constructor flag asks for it and that item is neither a feed header nor a sticky card.
 */
package app.page.content

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.cards2.PlaceholderViewHolder
import app.carousel.CardStickyViewHolder
import content.holder.FeedHeaderViewHolder

class SpaceItemDecoration(
    context: Context,
    @DimenRes spaceRes: Int,
    private val addSpaceBeforeFirstItem: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * toInt truncates, so a 12.7px dimension gives a 12px gap.
     */
    private val spaceSize = context.resources.getDimension(spaceRes).toInt()

    private fun isSpaceable(holder: RecyclerView.ViewHolder): Boolean {
        return holder !is PlaceholderViewHolder
    }

    private fun needsSpaceBefore(holder: RecyclerView.ViewHolder): Boolean {
        return addSpaceBeforeFirstItem && (holder !is FeedHeaderViewHolder) && (holder !is CardStickyViewHolder)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val viewHolder = parent.getChildViewHolder(view)

        // A view being removed reports NO_POSITION (-1), so it never gets top space.
        outRect.top = if (position != 0) {
            0
        } else if (needsSpaceBefore(viewHolder)) {
            spaceSize
        } else {
            0
        }

        outRect.bottom = if (isSpaceable(viewHolder)) spaceSize else 0
    }
}
