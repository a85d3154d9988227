package app.carousel

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * A length in pixels, as resources give it, in dp at the display's density.
 */
fun Float.toDP(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()
