/*
 * Shows the bar for values above zero, while zero, negatives and NaN hide it.
 */
package ui.ext

import android.view.View
import android.widget.ProgressBar

fun ProgressBar.setVisibleWhenPositive(value: Double) {
    visibility = if(value > 0) View.VISIBLE else View.GONE
}
