package analytics.tracking

import com.sydarix.googlecast.CastTrackingObject

/**
 * The current playback of the live player: its stream (DAI asset key or stream URL), title and
 * image, the user's tokens, the ad custom parameters and the cast tracking ids.
 */
data class VideoMetadataPayload(
    val daiAssetKey: String?,
    val id: String?,
    val reprise: Boolean?,
    val streamSource: String,
    val centralId: String?,
    val videoTitle: String,
    val image: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val idToken: String?,
    val custom: Map<String, String>?,
    val familyType: String?,
    val castTrackingObject: CastTrackingObject?
) : VideoMetadata
