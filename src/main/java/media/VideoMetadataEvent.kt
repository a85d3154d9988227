package media

/**
 * A media item as it is sent to a cast receiver: what to load, its stream and content types,
 * the cast metadata with an optional image, and the custom data properties.
 */
interface VideoMetadataEvent {
    /** Custom data sent along with the item; map values become nested JSON objects. */
    val properties: Map<String, Any?>

    fun getEntity(): String?

    fun getContentUrl(): String?

    /** One of MediaInfo's STREAM_TYPE_* values. */
    fun getStreamType(): Int

    /** The MIME type of the content. */
    fun getContentType(): String

    /** One of MediaMetadata's MEDIA_TYPE_* values. */
    fun getMetadataType(): Int

    /** MediaMetadata keys and their values; null values are not sent. */
    fun getMetadata(): Map<String, String?>

    fun getImageUrl(): String?

    fun getImageWidth(): Int

    fun getImageHeight(): Int
}
