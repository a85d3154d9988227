/*
 * Extension helpers that turn a VideoDto into values for the details screen and player: a resume
 * position, a duration label, an episode-aware title and an ads request. The label and title
 * helpers fall back to the raw value when no Context is given.
 */
package app.videodetails

import android.content.Context
import app.ads2.AdsParameters
import com.sydarix.qub.common.media.dto.VideoDto
import com.nurun.tva_sports.R
import java.util.HashMap
import java.util.concurrent.TimeUnit
import util.duration.formatElapsed

// Videos watched past 95% start over from the beginning
internal fun VideoDto.getWatchProgress(): Double {
    // A missing progress counts as 0.0; exactly 95.0 is kept because the test is strict.
    val progress = progress ?: 0.0
    return if (progress > 95.0) {
        0.0
    } else {
        progress
    }
}

internal fun VideoDto.getDurationLabel(context: Context?): String {
    val formattedDuration = formatElapsed(durationMillis)
    // The localized template wraps the duration only when an activation date exists and a Context
    // is available.
    return if (!activationDate.isNullOrEmpty() && context != null) {
        context.getString(R.string.video_detail_formatted_duration, formattedDuration)
    } else {
        formattedDuration
    }
}

internal fun VideoDto.buildAdsRequest(videoAdsUrls: String, shouldShowPauseAds: Boolean, anonymousId: String,
                   customTargeting: Map<String, String>, customAdsParams: Map<String, String>): AdsParameters {
    // Later putAll calls overwrite earlier keys, so a customAdsParams key beats the same key from
    // customTargeting or adContext.
    val vamContext = HashMap<String, String>().apply {
        adContext?.let { putAll(it) }
        putAll(customTargeting)
        putAll(customAdsParams)
    }
    return AdsParameters(
            videoAdsUrls,
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString(),
            vamContext,
            shouldShowPauseAds,
            anonymousId)
}
internal fun VideoDto.getDisplayTitle(context: Context?): String =
        if (!episodeNumber.isNullOrBlank() && context != null) {
            val formattedTitle = context.getString(R.string.episode_name)
            String.format(formattedTitle, episodeNumber, title)
        }else {
            title
        }
