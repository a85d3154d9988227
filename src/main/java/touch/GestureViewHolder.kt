package touch

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Every touch on the item is routed through the detector given to setGestureDetector. Long press
 * is the only gesture callback here that acts.
 */
abstract class GestureViewHolder(
    itemView: View,
    private val touchHelper: ItemTouchHelper?,
) : RecyclerView.ViewHolder(itemView), View.OnTouchListener,
    GestureDetector.OnGestureListener {

    private var gestureDetector: GestureDetector? = null

    fun setGestureDetector(detector: GestureDetector?) {
        gestureDetector = detector
    }

    override fun onDown(e: MotionEvent): Boolean = false

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    // A long press starts dragging this item through the touch helper.
    override fun onLongPress(e: MotionEvent) {
        touchHelper?.also { helper ->
            if (!helper.m.n(helper.r, this)) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled")
                return
            }
            val recyclerView = helper.r
            // Only a holder whose view is a direct child of the helper's RecyclerView may start a
            // drag.
            if (itemView.parent === recyclerView) {
                // Any earlier tracker is recycled before a new one is obtained, so only one is
                // held.
                helper.t?.recycle()
                helper.t = VelocityTracker.obtain()
                helper.h = 0f
                helper.i = 0f
                helper.u(this@GestureViewHolder, 2)
            } else {
                Log.e(
                    "ItemTouchHelper",
                    "Start drag has been called with a view holder which is not a child of "
                            + "the RecyclerView which is controlled by this ItemTouchHelper.",
                )
            }
        }
    }

    /**
     * Always returns true, so the item consumes every touch, even when no detector is set.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        gestureDetector?.onTouchEvent(event)
        return true
    }
}
