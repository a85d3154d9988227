/*
 * Sizes the collapsing toolbar to the summed heights of its children, e.g. 56 + 120 = 176 px,
 * ignoring margins.
 */
package app.ui.utils

import com.google.android.material.appbar.CollapsingToolbarLayout

fun CollapsingToolbarLayout.fitHeightToChildren() {
    val childCount = this.childCount
    var totalHeight = 0
    for (index in 0 until childCount) {
        totalHeight += getChildAt(index).height
    }
    layoutParams.height = totalHeight
}
