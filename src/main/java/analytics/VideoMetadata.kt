package analytics

/**
 * What the video analytics send with a playback: the session, the user, the asset and the app.
 */
data class VideoMetadata(
    val sessionId: String? = null,
    val userId: String? = null,
    val assetReferenceId: String? = null,
    val appName: String? = null,
    val appVersion: String? = null,
    val slug: String? = null
)
