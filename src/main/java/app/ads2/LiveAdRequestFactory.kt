/*
 * Builds ad break data for live streams. With an ad tag, the player's custom parameters are merged
 * with fixed live values, encoded into a query string and formatted into the ad base URL, and the
 * result is wrapped in AdBreakData. Without a tag, or when formatting gives a blank string, c is
 * set to an empty string and b is left unassigned.
 */
package app.ads2

import adbreak.AdBreakData
import android.net.Uri
import com.facebook.i_2
import video.analytics.base.VideoPlayerParams
import java.util.HashMap

class LiveAdRequestFactory: AdRequestProvider<AdBreakData>{
    private fun HashMap<String, String>.buildQueryString(): String {
        return entries.joinToString("&") { "${it.key}=${it.value}" }
    }
    private fun String.encodeUrl() = Uri.encode(this)
    private fun VideoPlayerParams.buildAdTagUrl(customParams: HashMap<String, String>): String {
        val encodedParams = customParams.buildQueryString().encodeUrl()
        return try {
            // The base URL itself is the format string. A missing studio key yields the text
            // /show/live/null, since Kotlin string concatenation renders null that way.
            String.format(adsParameters?.videoAdsBaseUrl ?: "",
                customParams["ad_unit_mobile"] ?: "",
                "/show/live/" + customParams["studio"],
                adsParameters?.epochTimeSeconds ?: "",
                customParams["ttid"] ?: "",
                encodedParams)
        } catch (e: Exception) {
            ""
        }
    }
    /**
     * These keys overwrite any same-named player values in getCustomParamsWithDefaults, because
     * they are applied with putAll.
     */
    private fun buildLiveParams(): HashMap<String, String> = hashMapOf("plID" to "JWP_live", "duration" to "0", "show" to "live")

    override fun createRequest(videoPlayerParams: VideoPlayerParams): AdBreakData {
        return when (videoPlayerParams.hasAdTag()) {
            false -> i_2(12).apply { c = "" }
            else -> {
                i_2(12).apply {
                    val tagUrl = videoPlayerParams.buildAdTagUrl(videoPlayerParams.getCustomParamsWithDefaults())
                    if (tagUrl.isNotBlank()) {
                        b = arrayListOf(tagUrl)
                        c = "pre"
                    } else {
                        c = ""
                    }
                }
            }
        }.run {
            AdBreakData(this)
        }
    }
    // Adds the live parameters to the player's own custom parameter map
    private fun VideoPlayerParams.getCustomParamsWithDefaults(): HashMap<String, String> {
        val defaultParams = buildLiveParams()
        return getAdsParamsMap()
            .apply {
                putAll(defaultParams)
            }
    }

    companion object
}
