/*
 * Copies the video's economics property into the ad custom params as video_ad_status, or
 * AD_SUPPORTED when it has none.
 */
package video.analytics.base

import com.brightcove.player.model.Video

fun VideoPlayerParams.putAdStatus(video: Video) {
    adsParameters?.customParams?.run {
        val type = video.properties["economics"]?.toString() ?: "AD_SUPPORTED"
        put("video_ad_status", type)
    }
}
