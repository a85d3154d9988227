/*
 * A horizontal scroll view whose onTouchEvent never consumes touches, so its position changes only
 * through code; init gives it a fixed content description.
 */
package com.zendevex.tvasports.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class TVASNonInteractiveHorizontalScrollView(
    context: Context, attrs: AttributeSet?
) : HorizontalScrollView(context, attrs) {

    init {
        contentDescription = "Non-interactive horizontal scroll view"
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
