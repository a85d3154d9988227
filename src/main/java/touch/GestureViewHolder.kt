package touch

import android.view.GestureDetector
import android.view.MotionEvent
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
        // startDrag logs and returns when dragging is not enabled, or when this holder's view is
        // not a direct child of the helper's RecyclerView.
        touchHelper?.startDrag(this)
    }

    /**
     * Always returns true, so the item consumes every touch, even when no detector is set.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) v.performClick()
        gestureDetector?.onTouchEvent(event)
        return true
    }
}
