/*
 * Maps a story source code to colors: a source color resource looked up by name, and light and
 * dark text color resource ids that depend on six known codes.
 */
package app.telnevex.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.nurun.tva_sports.R

/**
 * The resource name is built from the code, so "sb" looks up instant_stories_source_sb.
 * getIdentifier returns 0 when no such color exists, and getColor then throws.
 */
fun getSourceColor(context: Context, code: String): Int {
    val resId = context.resources.getIdentifier(
        "instant_stories_source_${code}",
        "color",
        context.packageName
    )
    return ContextCompat.getColor(context, resId)
}

/**
 * Returns a resource id, not a color value: white for the known codes and black otherwise.
 * getDarkTextColor is the reverse.
 */
fun getLightTextColor(code: String): Int = when(code) {
    "silo57" -> R.color.white
    "7jours" -> R.color.white
    "sb" -> R.color.white
    "pss" -> R.color.white
    "sdc" -> R.color.white
    "tvan" -> R.color.white
    else -> R.color.black
}

fun getDarkTextColor(code: String): Int = when(code) {
    "silo57" -> R.color.black
    "7jours" -> R.color.black
    "sb" -> R.color.black
    "pss" -> R.color.black
    "sdc" -> R.color.black
    "tvan" -> R.color.black
    else -> R.color.white
}

fun isKnownSource(code: String) =
        when (code) {
            "silo57" -> true
            "7jours" -> true
            "sb" -> true
            "pss" -> true
            "sdc" -> true
            "tvan" -> true
            else -> false
        }
