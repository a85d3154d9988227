/*
 * Value holder for ad settings; every field has a default, so none must be passed.
 */
package app.ads2

import java.util.HashMap

data class AdsParameters(
    val videoAdsBaseUrl: String? = "",
    val epochTimeSeconds: String? = "",
    val customParams: HashMap<String, String>? = HashMap(),
    val shouldShowPauseAds: Boolean = false,
    val anonymousId: String? = ""
)
