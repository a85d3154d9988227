/*
 * Callback for drawable load start, failure and clearing; each hook has an empty default body, so
 * implementers override only what they need.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable

interface DrawableLoadListener {
    fun onLoadStarted(drawable: Drawable) {}

    fun onLoadFailed(drawable: Drawable?) {}

    fun onLoadCleared(drawable: Drawable?) {}
}
