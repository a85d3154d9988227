/*
 * Reads a fraction resource with both bases at 1, so "50%" and "50%p" both give 0.5f.
 */
package app.ui.utils

import android.content.res.Resources

fun Resources.getFractionValue(fractionResId: Int): Float {
    return getFraction(fractionResId, 1, 1)
}
