/*
 * Holds four nullable display values: a drawable, text, text color and gradient.
 */
package app.interstitialad

import android.graphics.drawable.Drawable

internal data class InterstitialAdNativeCustomFormat(
    val drawable: Drawable?,
    val text: String?,
    val textColor: String?,
    val textGradient: String?
)
