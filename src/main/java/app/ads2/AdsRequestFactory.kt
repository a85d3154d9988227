/*
 * Builds a one-element list of IMA ads requests from player parameters. When the player has an ad
 * tag, its own custom parameter map is merged with platform defaults, flattened into a query
 * string, URL-encoded and formatted into an ad tag URL. Without a tag, a bare request is returned.
 * The isMobile flag only switches the platform identifiers in the defaults.
 */
package app.ads2

import android.net.Uri
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import video.analytics.base.AdTagTemplates
import video.analytics.base.VideoPlayerParams
import java.util.HashMap

class AdsRequestFactory(private val imaSdkFactory: ImaSdkFactory, private val isMobile: Boolean = true) : AdRequestProvider<List<AdsRequest>> {
    private fun HashMap<String, String>.buildQueryString(): String {
        // Joins entries as key=value pairs separated by &; HashMap has no fixed iteration order,
        // so the order of the pairs can vary.
        return entries.joinToString("&") { "${it.key}=${it.value}" }
    }
    private fun String.encodeUrl() = Uri.encode(this)
    private fun VideoPlayerParams.buildAdTagUrl(customParams: HashMap<String, String>): String {
        // The whole query string is encoded as one value, so its separators are escaped too:
        // a=1&b=2 becomes a%3D1%26b%3D2.
        val encodedParams = customParams.buildQueryString().encodeUrl()
        return try {
            // Arguments fill the template in this order: ad unit, sub path, epoch seconds, ttid,
            // encoded params. Any formatting exception yields an empty string, which createRequest
            // treats as having no URL, leaving adTagUrl unset.
            String.format(
                AdTagTemplates.buildFormat(adsParameters?.videoAdsBaseUrl, adsParameters?.anonymousId),
                customParams["ad_unit_mobile"] ?: "",
                customParams["url_sub_path"] ?: "",
                adsParameters?.epochTimeSeconds ?: "",
                customParams["ttid"] ?: "",
                encodedParams)
        } catch (e: Exception) {
            ""
        }
    }
    private fun buildCustomParams(videoPlayerParams: VideoPlayerParams): HashMap<String, String> {
        return hashMapOf(
            "plID" to if(isMobile) "tvarapp" else "tvartv",
            "keyword" to "",
            "category" to "miscellaneous",
            "ssostatus" to "registered",
            "platform" to if(isMobile) "tvarapp" else "tvartv",
            "reprise" to videoPlayerParams.reprise.toString(),
        )
    }

    override fun createRequest(videoPlayerParams: VideoPlayerParams): List<AdsRequest> {
        return when (videoPlayerParams.hasAdTag()) {
            false -> videoPlayerParams.run {
                listOf(imaSdkFactory.createAdsRequest())
            }
            else -> videoPlayerParams.run {
                imaSdkFactory.createAdsRequest().apply {
                    val customParams = getCustomParamsWithDefaults()
                    val finalAdsUrl = buildAdTagUrl(customParams)
                    if(finalAdsUrl.isNotBlank()){
                        adTagUrl = finalAdsUrl
                    }

                }.run {
                    listOf(this)
                }
            }
        }
    }
    // Adds the default parameters to the player's own custom parameter map
    private fun VideoPlayerParams.getCustomParamsWithDefaults(): HashMap<String, String> {
        val defaultParams = buildCustomParams(this)
        return getAdsParamsMap()
            .apply {
                // On duplicate keys the defaults win, because putAll overwrites the player's
                // values.
                putAll(defaultParams)
            }
    }

    companion object
}
