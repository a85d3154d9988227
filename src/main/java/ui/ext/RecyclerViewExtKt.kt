package ui.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeItemDecorations() {
    // Always removes index 0, since each removal shifts the remaining decorations down.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

/**
 * Adds a scroll listener to the RecyclerView which sets the alpha of the view to the
 * vertical scroll offset divided by [scrollRange].
 */
fun RecyclerView.fadeViewOnScroll(view: View, scrollRange: Int) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int, dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)

            val scrollY = recyclerView.computeVerticalScrollOffset().toFloat()
            // Not clamped: offset 50 over a range of 200 gives 0.25, and past the range the ratio
            // exceeds 1.
            val percentage = scrollY / scrollRange
            view.alpha = percentage
        }
    })
}
