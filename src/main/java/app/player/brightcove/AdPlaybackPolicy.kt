package app.player.brightcove

import com.brightcove.player.edge.Catalog
import video.analytics.base.CatalogViewModel
/**
 * Implements a policy that determines, given ad metadata,
 * whether an ad can be shown;
 * Also responsible for collecting all the data that is relevant
 * for ad consumption associated a particular piece of video content,
 * at different points of time.
 *
 */
open class AdPlaybackPolicy(
        catalog: Catalog
) : CatalogViewModel(catalog) {
    private val defaultVideoUrl: String = "file:///android_asset/sintel1m720p.mp4"

    /**
     * Starts at 0, so until setLastPosition is called an ad needs a position above 5000 ms.
     */
    private var lastPosition: Long = 0

    fun setLastPosition(position: Long) {
        lastPosition = position
    }

    /**
     * Only the exact value "AD_SUPPORTED" enables ads. Missing params, a missing map or a missing
     * key all give false.
     */
    fun isAdSupported() : Boolean = when (playerParams.value?.getAdsParamsMap()?.get("video_ad_status")) {
        "AD_SUPPORTED" -> true
        else -> false
    }

    // 5000 ms = 5 seconds since the last recorded position
    private fun isPastSeekThreshold(position: Long) = position - lastPosition > 5000

    // 5000 ms = 5 seconds before the end of the video
    private fun isMoreThanFiveSecondsBeforeEnd(currentPosition: Long, duration: Long) = currentPosition < duration - 5000


    /**
     * @return true if isAdSupported() returns true, the position moved far enough
     * past the last position and we are far enough away from the end of the video,
     * and false otherwise.
     */
    fun canShowAd(position: Long, duration: Long): Boolean {
        // Example with lastPosition 10000 and duration 60000: position 16000 passes (6000 > 5000
        // and 16000 < 55000). Position 15000 fails, since exactly 5000 does not count. Position
        // 56000 fails the end check.
        return isAdSupported () && isPastSeekThreshold(position) && isMoreThanFiveSecondsBeforeEnd(position, duration)
    }
}
