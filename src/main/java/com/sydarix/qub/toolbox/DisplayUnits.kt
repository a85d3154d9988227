package com.sydarix.qub.toolbox

import android.content.Context
import android.util.TypedValue

/**
 * Converts dp to pixels at the context's display density, truncated toward zero.
 */
fun dpToPixels(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

/**
 * A width in dp as pixels at this context's display density.
 */
fun Context.getWidthPx(width: Float): Int = dpToPixels(this, width)
