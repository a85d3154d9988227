/*
 * Parcelable holder for a platform label and an optional anonymous id, both with defaults, kept
 * from code shrinking.
 */
package com.sydarix.googlecast

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
/**
 * Used to associate user
 */
data class CastTrackingObject(
    val platform: String = "Android",
    val anonymousId: String? = ""
) : android.os.Parcelable
