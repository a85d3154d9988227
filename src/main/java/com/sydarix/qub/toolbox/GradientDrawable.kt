/*
 * Builds two-color GradientDrawables. One helper takes color resource ids, resolves them against a
 * Context and lets the caller choose gradient type and orientation. The other takes resolved color
 * ints and always draws top to bottom.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Defaults give a linear top-to-bottom gradient; pass a different GradientDrawable type or
 * Orientation to change it.
 */
fun offlineBadgeDrawable(
    context: Context,
    @ColorRes startColor: Int,
    @ColorRes endColor: Int,
    gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
): GradientDrawable {
    val drawable = GradientDrawable()

    // Resolving uses the context's theme, and an id with no matching color resource makes getColor
    // throw.
    val colors = intArrayOf(
        ContextCompat.getColor(context, startColor),
        ContextCompat.getColor(context, endColor)
    )

    drawable.orientation = orientation
    drawable.colors = colors
    drawable.gradientType = gradientType

    return drawable
}

/**
 * Takes color values (already resolved), not resource ids; the gradient runs from startColor at
 * the top to endColor at the bottom.
 */
fun createGradientDrawable(
    context: Context,
    @ColorInt startColor: Int,
    @ColorInt endColor: Int
): GradientDrawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    intArrayOf(startColor, endColor)
)
