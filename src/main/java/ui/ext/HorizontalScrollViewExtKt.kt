/*
 * Helpers to scroll a HorizontalScrollView, either jumping to an edge or animating scrollX to an
 * offset with an end callback.
 */
package ui.ext

import android.animation.Animator
import android.animation.ObjectAnimator
import android.widget.HorizontalScrollView

fun HorizontalScrollView.setScrollPosition(direction: Int) {
    // Posting defers fullScroll to the view's message queue instead of running it immediately.
    post { fullScroll(direction) }
}

fun HorizontalScrollView.animateScrollX(x: Int, duration: Long, onAnimationEnd: () -> Unit = { }) {
    // The scrollX property is looked up by name and animated from its current value to x.
    val animation = ObjectAnimator.ofInt(this, "scrollX", x).apply {
        this.duration = duration
    }
    animation.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit

        // Android also ends a cancelled animator, so this callback runs after a cancel too.
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd.invoke()
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = Unit
    })
    animation.start()
}
