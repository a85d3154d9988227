package video.analytics.base

import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import kotlin.math.roundToInt

/**
 * Progress is a percentage: 25.0 of a duration of 120 gives 30.
 */
fun percentToSeconds(progress: Double, duration: Int): Int {
    return ((progress / 100) * duration).roundToInt()
}

fun Video.getVideoUrl(): String {
    // Videos with a known duration use the MP4 source, others the HLS stream
    val type = if (duration > 0) DeliveryType.MP4 else DeliveryType.HLS
    // Empty string when the chosen type has no source.
    val videoUrl = sourceCollections[type]?.sources?.firstOrNull()?.url.orEmpty()
    return videoUrl
}
