package tracking

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.sydarix.googlecast.CastTrackingObject
import media.VideoMetadataEvent

/**
 * A video as it is sent to a cast receiver, built from the player's parameters: the video id is
 * the entity, the stream URL the content, and the user's tokens, ad custom params and tracking
 * ids travel as custom data.
 */
data class VideoMetadataEventImpl(
    val showTitle: String?,
    val videoId: String?,
    val referenceId: String,
    val urlString: String,
    val videoTitle: String,
    val thumbnailUrl: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val idToken: String?,
    val qubEventId: String?,
    val customParams: Map<String, String>?,
    val familyType: String?,
    val castTrackingObject: CastTrackingObject?,
    val nextId: String?,
    val containerSlug: String?,
) : VideoMetadataEvent {

    override val properties: Map<String, Any?>
        get() = mapOf(
            "referenceId" to referenceId,
            "accessToken" to accessToken,
            "refreshToken" to refreshToken,
            "idToken" to idToken,
            "qubEventId" to qubEventId,
            "customParams" to customParams,
            "familyType" to familyType,
            "tracking" to castTrackingObject?.let {
                mapOf("platform" to it.platform, "anonymousId" to it.anonymousId)
            },
            "nextId" to nextId,
            "containerSlug" to containerSlug,
        )

    override fun getEntity(): String? = videoId

    override fun getContentUrl(): String = urlString

    override fun getStreamType(): Int = MediaInfo.STREAM_TYPE_BUFFERED

    override fun getContentType(): String = "video/mp4"

    override fun getMetadataType(): Int = MediaMetadata.MEDIA_TYPE_MOVIE

    override fun getMetadata(): Map<String, String?> =
        mapOf(MediaMetadata.KEY_TITLE to videoTitle, MediaMetadata.KEY_SUBTITLE to showTitle)

    override fun getImageUrl(): String? = thumbnailUrl

    override fun getImageWidth(): Int = 0

    override fun getImageHeight(): Int = 0
}
