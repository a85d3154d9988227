/*
 * Gives the collapsing toolbar a minimum height of the coordinator's height less offset, e.g. 800
 * − 200 = 600 px.
 */
package app.ui.utils

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

fun CoordinatorLayout.setMinHeightBelowLayout(
    collapsingToolbarLayout: CollapsingToolbarLayout,
    offset: Int
) {
    collapsingToolbarLayout.minimumHeight = height - offset
}
