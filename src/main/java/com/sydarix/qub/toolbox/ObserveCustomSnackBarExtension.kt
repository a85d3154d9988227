/*
 * Slides a view up into place, shows it, then hides it after a fixed delay. The hide timer runs in
 * the caller's coroutine scope, so cancelling that scope leaves the view visible.
 */
package com.sydarix.qub.toolbox

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun showAnimatedSnackbar(lifecycleScope: CoroutineScope, view: View?) {
    view?.apply {
        startAnimation(createSlideInAnimation())
        visibility = View.VISIBLE
        hideSnackbarAfterDelay(lifecycleScope, this)
    }
}

private fun createSlideInAnimation(): Animation {
    // The Y offset goes from 1.0 to 0 of the view's own height, so the view starts one full height
    // below its place and rises over 500 ms.
    return TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1f,
        Animation.RELATIVE_TO_SELF, 0f
    ).apply {
        duration = 500
    }
}

private fun hideSnackbarAfterDelay(scope: CoroutineScope, view: View) {
    scope.launch {
        // Each call starts its own timer, so a second call made within 5000 ms can still be hidden
        // early by the first timer.
        delay(5000)
        view.visibility = View.GONE
    }
}
