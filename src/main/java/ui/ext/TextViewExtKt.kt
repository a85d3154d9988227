package ui.ext

import android.widget.TextView
import androidx.core.content.ContextCompat
import j.n_2

fun TextView.setTextColorByState(@n_2 active: Int, @n_2 notActive: Int, isActive: Boolean) {
    // Both arguments are color resource ids, resolved with the view's context.
    val color = if(!isActive) notActive else active
    setTextColor(ContextCompat.getColor(context, color))
}
