/*
 * Source-only marker annotation that carries RestrictTo and suppresses one lint check; neither
 * survives into compiled output.
 */
package app.annotation.markers

import android.annotation.SuppressLint

import androidx.annotation.RestrictTo

@Retention(AnnotationRetention.SOURCE)
@SuppressLint("UniqueConstants")
@RestrictTo
annotation class RestrictedMarker
