/*
 * Parcelable pair of a required source type and an optional source content id that defaults to
 * null, with parcel code generated by @Parcelize.
 */
package com.sydarix.qub.common.media.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AnalyticsDto(
    val sourceType: String,
    val sourceContentId: String? = null,
) : Parcelable
