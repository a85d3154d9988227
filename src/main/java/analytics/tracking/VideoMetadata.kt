package analytics.tracking

/** What the live player describes its current playback with (see [VideoMetadataPayload]). */
interface VideoMetadata
