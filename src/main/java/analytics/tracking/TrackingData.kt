package analytics.tracking

/**
 * What each video analytics event carries: the analytics account and player, the app version, the
 * event's time, and the video being played.
 */
data class TrackingData(
    val account: String,
    val version: String,
    val playerId: String,
    val playerKey: String,
    val videoId: String,
    val analyticsKey: String,
    val currentTimeMillis: Long,
    val endpoint: String,
    val videoSource: String,
    val videoTitle: String
)
