/*
 * View helpers for fade animations, touch-target growth, margins, padding and size. The fade
 * helpers run on the view's ViewPropertyAnimator and set visibility in the end listener. The
 * margin helpers all go through applyMargins, which converts dp to px with dpToPx when asked and
 * leaves null sides unchanged. The size setters write layoutParams directly, so the view must
 * already have layout params.
 */
package app.ui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import com.nurun.tva_sports.R

/**
 * Alpha is set to 0 and visibility to VISIBLE at once, before the animation starts.
 * translationY returns to 0, undoing fadeOutTranslate.
 */
fun View.fadeIn(onEnd: (() -> Unit)? = null) {
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .translationY(0f)
        .alpha(1f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.VISIBLE
                onEnd?.invoke()
            }
        })
}

fun View.fadeOutTranslate(translationY: Float, onEnd: (() -> Unit)?) {
    animate()
        .translationY(translationY)
        .alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // GONE rather than INVISIBLE, so the faded view stops taking layout space until
                // fadeIn restores it.
                visibility = View.GONE
                onEnd?.invoke()
            }
        })
}

fun View.slideOutUp(onEnd: (() -> Unit)? = null) {
    // Moves the view up by its own height, e.g. a view 120 px tall gets translationY -120f. A view
    // not yet laid out has height 0 and only fades.
    fadeOutTranslate(-height.toFloat(), onEnd)
}

/**
 * Zeroes all four margins, since 0 dp converts to 0 px.
 */
fun View.clearMargins() {
    setMarginsDp(0, 0, 0, 0)
}

/**
 * Scales by display density and truncates, e.g. 10 dp at density 2.625 gives 26.25, then 26.
 */
fun Int.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/**
 * The view must already have a parent, or the cast fails. Posting to the parent defers reading the
 * hit rect until pending layout has set the view's bounds.
 */
fun View.expandHitArea(hitPadding: Int? = null) {
    val padding = hitPadding ?: context.resources.getDimension(R.dimen.spacing).toInt()
    val parentView = parent as View
    parentView.post {
        applyTouchDelegate(this, padding, parentView)
    }
}
/**
 * The hit rect is in parent coordinates and grows by hitPadding on every side, e.g. 40×40 with 8
 * px becomes 56×56. A parent holds one TouchDelegate, so a later call for a sibling replaces this
 * one.
 */
private fun applyTouchDelegate(view: View, hitPadding: Int, parent: View) {
    val r = Rect()
    view.getHitRect(r)
    r.top -= hitPadding
    r.left -= hitPadding
    r.bottom += hitPadding
    r.right += hitPadding
    parent.touchDelegate = TouchDelegate(r, view)
}

fun View.setPaddingAll(value: Int) {
    setPadding(value, value, value, value)
}

/**
 * Takes effect on the next layout pass, since nothing here requests layout.
 */
fun View.setHeightDp(value: Int) {
    layoutParams.height = value.dpToPx(context)
}

fun View.setWrapContentHeight() {
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
}

/**
 * Null top and bottom leave those margins as they were.
 */
fun View.setHorizontalMarginDp(margin: Int) {
    setMarginsDp(
        leftMarginDp = margin,
        topMarginDp = null,
        rightMarginDp = margin,
        bottomMarginDp = null
    )
}

/**
 * Does nothing when the layout params are not MarginLayoutParams. requestLayout is needed because
 * the params are changed in place rather than reassigned.
 */
private fun View.applyMargins(
    leftMargin: Int?,
    topMargin: Int?,
    rightMargin: Int?,
    bottomMargin: Int?,
    convertToPx: Boolean,
) {
    val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
    if (marginParams != null) {
        if (leftMargin != null) {
            val leftMarginValue = if (convertToPx) leftMargin.dpToPx(context) else leftMargin
            marginParams.leftMargin = leftMarginValue
        }

        if (topMargin != null) {
            val topMarginValue = if (convertToPx) topMargin.dpToPx(context) else topMargin
            marginParams.topMargin = topMarginValue
        }

        if (rightMargin != null) {
            val rightMarginValue = if (convertToPx) rightMargin.dpToPx(context) else rightMargin
            marginParams.rightMargin = rightMarginValue
        }

        if (bottomMargin != null) {
            val bottomMarginValue = if (convertToPx) bottomMargin.dpToPx(context) else bottomMargin
            marginParams.bottomMargin = bottomMarginValue
        }

        requestLayout()
    }
}

fun View.setMarginsDp(
    leftMarginDp: Int? = null,
    topMarginDp: Int? = null,
    rightMarginDp: Int? = null,
    bottomMarginDp: Int? = null,
) {
    applyMargins(
        leftMargin = leftMarginDp,
        topMargin = topMarginDp,
        rightMargin = rightMarginDp,
        bottomMargin = bottomMarginDp,
        convertToPx = true
    )
}

fun View.setMarginsPx(
    leftMarginPx: Int? = null,
    topMarginPx: Int? = null,
    rightMarginPx: Int? = null,
    bottomMarginPx: Int? = null,
) {
    applyMargins(
        leftMargin = leftMarginPx,
        topMargin = topMarginPx,
        rightMargin = rightMarginPx,
        bottomMargin = bottomMarginPx,
        convertToPx = false
    )
}

/**
 * Left and right padding are kept as they are.
 */
fun View.setVerticalPadding(value: Int) {
    setPadding(paddingLeft, value, paddingRight, value)
}

/**
 * false gives GONE, so the view also stops taking layout space.
 */
fun View.setVisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.setWidthDp(value: Int) {
    layoutParams.width = value.dpToPx(context)
}

fun View.setMatchParentWidth() {
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
}

fun View.setWrapContentWidth() {
    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
}
