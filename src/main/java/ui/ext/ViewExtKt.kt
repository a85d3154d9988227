/*
 * Animates a view's vertical translation and alpha together over one duration, then runs a
 * callback.
 */
package ui.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

inline fun View.animateTranslationAndAlpha(y: Float, alpha: Float, duration: Long, crossinline onAnimationEnd: () -> Unit = { }) {
    // translationY sets an absolute offset, so y is where the view ends up, not a distance to
    // move.
    animate().translationY(y).alpha(alpha).setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke()
            }
        })
        .start()
}
