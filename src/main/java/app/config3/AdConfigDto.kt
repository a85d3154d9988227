/*
 * Holds ad settings as one immutable value; defaults are an empty unit map, blank strings,
 * interstitials off and a minutes rate of Int.MAX_VALUE.
 */
package app.config3

import java.util.HashMap

data class AdConfigDto(
    val unitNames: Map<String, String> = HashMap(),
    val videoAdBaseUrl: String = "",
    val radioBaseUrlParam: String = "",
    val interstitialAdEnabled: Boolean = false,
    val interstitialAdOverriddenByCode: Boolean = false,
    val interstitialAdUnitId: String = "",
    val interstitialAdFormatId: String = "",
    val interstitialAdMinutesRate: Int = Int.MAX_VALUE,
    val interstitialAdDisplayTimeInMs: Int = 0,
    val interstitialAdTimeoutInMs: Int = 0
)
