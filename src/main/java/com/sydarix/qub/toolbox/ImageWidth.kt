package com.sydarix.qub.toolbox

import android.content.Context
import kotlin.math.roundToInt

/**
 * The width in pixels to ask the image server for: the width the card takes, never more than the
 * screen is wide.
 */
fun resolveImageWidth(context: Context, widthPx: Float): Int =
    minOf(widthPx.roundToInt(), context.resources.displayMetrics.widthPixels)

/** The same, for a width already in whole pixels. */
fun Context.resolveImageWidth(widthPx: Int): Int = resolveImageWidth(this, widthPx.toFloat())
