/*
 * Sets a TextView's text color from one of two color resources, chosen by an active flag.
 */
package ui.ext

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.annotation.ColorRes

fun TextView.setTextColorByState(@ColorRes active: Int, @ColorRes notActive: Int, isActive: Boolean) {
    val color = if(!isActive) notActive else active
    setTextColor(ContextCompat.getColor(context, color))
}
