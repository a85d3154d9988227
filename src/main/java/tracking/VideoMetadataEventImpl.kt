package tracking

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.sydarix.googlecast.CastTrackingObject
import media.VideoMetadataEvent

/**
 * An on-demand video as it is sent to a cast receiver: its stream URL, title and thumbnail, and as
 * custom data who watches it (tokens, tracking ids) and where it sits (next video, container).
 */
class VideoMetadataEventImpl(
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
            "tracking" to castTrackingObject?.let { mapOf("platform" to it.platform, "anonymousId" to it.anonymousId) },
            "familyType" to familyType,
            "referenceId" to referenceId,
            "accessToken" to accessToken,
            "refreshToken" to refreshToken,
            "idToken" to idToken,
            "qubEventId" to qubEventId,
            "customParams" to customParams,
            "nextId" to nextId,
            "containerSlug" to containerSlug,
        )

    /** The video's id, else its reference id. */
    override fun getEntity(): String? = videoId ?: referenceId

    override fun getContentUrl(): String = urlString

    override fun getStreamType(): Int = MediaInfo.STREAM_TYPE_BUFFERED

    /** HLS for a .m3u8 address, MP4 otherwise. */
    override fun getContentType(): String =
        if (urlString.substringBefore('?').endsWith(".m3u8")) "application/x-mpegURL" else "video/mp4"

    override fun getMetadataType(): Int = MediaMetadata.MEDIA_TYPE_MOVIE

    override fun getMetadata(): Map<String, String?> =
        mapOf(MediaMetadata.KEY_TITLE to videoTitle, MediaMetadata.KEY_SUBTITLE to showTitle)

    override fun getImageUrl(): String? = thumbnailUrl

    override fun getImageWidth(): Int = 0

    override fun getImageHeight(): Int = 0
}
