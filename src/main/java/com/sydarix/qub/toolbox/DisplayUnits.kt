package com.sydarix.qub.toolbox

import android.content.Context
import android.util.TypedValue

/**
 * Converts dp to pixels at the context's display density, truncated toward zero.
 */
fun dpToPixels(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
