package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * Data class representing ad configuration.
 */
@Keep
data class AdConfig(
    val unitNames :Map<String, String>? = null,
    val videoAdBaseUrl :String? = null,
    val radioBaseUrlParam :String? = null,
    val interstitialAdEnabled : Boolean? = null,
    val interstitialAdOverriddenByCode: Boolean? = null,
    val interstitialAdUnitId: String? = null,
    val interstitialAdFormatId :String? = null,
    val interstitialAdMinutesRate :Int? = null,
    val interstitialAdDisplayTimeInMs :Int? = null,
    val interstitialAdTimeoutInMs :Int? = null
)
