/*
 * Lets a player add its views to a host container and remove them.
 */
package video.analytics.base

import android.view.View
import android.view.ViewGroup

interface PlayerViewContainer {
    fun addView(view: View, layoutParams: ViewGroup.LayoutParams)
    fun removeView(view: View)
}
