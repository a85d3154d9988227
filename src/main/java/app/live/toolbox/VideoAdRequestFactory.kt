/*
 * Turns a video stream into AdsParameters by merging targeting into one map and stamping the
 * current time in seconds.
 */
package app.live.toolbox

import app.ads2.AdsParameters
import com.sydarix.qub.common.media.dto.VideoStreamDto
import java.util.concurrent.TimeUnit

fun VideoStreamDto.createAdRequest(
    videoAdsBaseUrl: String,
    shouldShowPauseAds: Boolean,
    anonymousId: String,
    customTargeting: Map<String, String>,
    customAdsParams: Map<String, String>
): AdsParameters {
    // Entries are applied in order, so customAdsParams override customTargeting, and both override
    // studio and ad_unit_mobile; a missing ad context gives an empty ad unit.
    val customMap = hashMapOf(
        "studio" to this.source,
        "ad_unit_mobile" to (this.adContext?.get("ad_unit_mobile") ?: "")
    )
        .apply {
            putAll(customTargeting)
            putAll(customAdsParams)
        }

    // Holds milliseconds, which are truncated to whole seconds below, e.g. 5,999 ms becomes "5".
    val currentTimeSec = System.currentTimeMillis()

    return AdsParameters(
        videoAdsBaseUrl,
        TimeUnit.MILLISECONDS.toSeconds(currentTimeSec).toString(),
        customMap,
        shouldShowPauseAds,
        anonymousId
    )
}
