package analytics

/**
 * What the video analytics send with a playback: the session, the user, the asset and the app, and
 * the analytics account, player, source video and endpoint that the live player's tracker reports.
 */
data class VideoMetadata(
    val sessionId: String? = null,
    val userId: String? = null,
    val assetReferenceId: String? = null,
    val appName: String? = null,
    val appVersion: String? = null,
    val slug: String? = null,
    val account: String? = null,
    val playerId: String? = null,
    val playerKey: String? = null,
    val sourceId: String? = null,
    val analyticsKey: String? = null,
    val endpoint: String? = null
)
