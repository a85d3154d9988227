/*
 * Drawable load listener tied to a view of type T, which it exposes.
 */
package app.ui.drawable

import android.view.View

interface ViewDrawableTarget<T : View> : DrawableLoadListener {
    val view: T
}
