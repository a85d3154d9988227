/*
 * Holds what a player needs to load, play, track, advertise and cast one video. Every field has a
 * default, so callers pass only what they know.
 */
package video.analytics.base

import analytics.VideoMetadata
import app.ads2.AdsParameters
import com.sydarix.googlecast.CastTrackingObject

/**
 * reprise defaults from progress: it is true only for a positive value, so null or 0.0 gives
 * false, and 42.5 gives true. Passing reprise explicitly overrides this.
 */
data class VideoPlayerParams(
    val referenceId: String = "",
    val title: String? = "",
    val trackUUID: String? = "",
    val image: String? = "",
    val autoPlay: Boolean? = false,
    val progress: Double? = 0.0,
    val brightcoveAnalyticsConfig: VideoMetadata? = VideoMetadata(),
    val adsParameters: AdsParameters? = AdsParameters(),
    val vamContext: Map<String, String>? = emptyMap(),
    val daiAssetKey: String? = null,
    val familyType: String? = null,
    val showTitle: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val idToken: String? = null,
    var id: String? = null,
    var nextId: String? = null,
    var qubConnectId: String? = null,
    var defaultScreenOrientation: Int? = null,
    var castTrackingObject: CastTrackingObject? = null,
    val reprise: Boolean? = progress is Double && progress > 0,
    val containerSlug: String? = null,
    val shouldShowAds: Boolean = false,
    val hideMediaController: Boolean = false,
    val selectedIndex: Int? = null
) {

    /**
     * False when adsParameters, its ad URL, or that URL is null or empty.
     */
    fun hasAdTag() = !adsParameters?.videoAdsBaseUrl.isNullOrEmpty()

    /**
     * Without custom params this returns a new empty map, so writes to it are not kept.
     */
    fun getAdsParamsMap() = adsParameters?.customParams ?: hashMapOf()
}
