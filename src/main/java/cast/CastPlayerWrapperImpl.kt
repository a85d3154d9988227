/*
 * Obtains the shared CastContext and a CastPlayer built on it only when first needed and caches
 * both, then converts VideoMetadataEvent objects into Cast MediaInfo, MediaMetadata and queue
 * items. There are two load paths: loadMedia sends the MediaInfo directly through the current
 * session's RemoteMediaClient, while loadItem goes through the CastPlayer as a queue item.
 * getCastPlayer creates a player only after getCastContext has succeeded. Each call retries until
 * both exist, and the constructor makes the first attempt.
 */
package cast

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.images.WebImage
import media.VideoMetadataEvent
import media.json.MediaTrackJsonMapper
import org.json.JSONObject

class CastPlayerWrapperImpl(private val context: Context) : CastPlayerWrapper {
    /**
     * Stays null until getSharedInstance succeeds; after that it is kept for the object's
     * lifetime.
     */
    private var castContext: CastContext? = null
    private var castPlayer: CastPlayer? = null

    init {
        getCastContext()
        getCastPlayer()
    }

    /* These functions are used to set up Chromecast */

    private fun toCustomDataJson(mediaTrack: VideoMetadataEvent): JSONObject {
        // The whole track, mapped to JSON, is sent to the receiver as custom data.
        return MediaTrackJsonMapper.toJson(mediaTrack)
    }

    /*  Create an instance of MediaInfo for the particular item of content we want to cast  */
    private fun buildMediaInfo(mediaTrack: VideoMetadataEvent): MediaInfo {
        val movieMetadata = buildMetadata(mediaTrack)

        // Content id order: a non-empty entity, otherwise a non-empty content URL, otherwise an
        // empty string. Example: an empty entity and a set URL give the URL.
        @Suppress("IfThenToElvis")
        val mediaInfoBuilder: MediaInfo.Builder =
            if (mediaTrack.getEntity()?.isNotEmpty() == true) {
                MediaInfo.Builder(mediaTrack.getEntity() ?: "")
            } else if (mediaTrack.getContentUrl()?.isNotEmpty() == true) {
                MediaInfo.Builder(mediaTrack.getContentUrl() ?: "")
            } else {
                MediaInfo.Builder("")
            }
        // The content URL and entity are also set on their own, with missing values becoming empty
        // strings.
        return mediaInfoBuilder
            .setStreamType(mediaTrack.getStreamType())
            .setContentType(mediaTrack.getContentType())
            .setContentUrl(mediaTrack.getContentUrl() ?: "")
            .setEntity(mediaTrack.getEntity() ?: "")
            .setMetadata(movieMetadata)
            .setCustomData(toCustomDataJson(mediaTrack))
            .build()
    }

    /*  Builds the metadata sent to the cast device, including an optional image. */
    private fun buildMetadata(mediaTrack: VideoMetadataEvent): MediaMetadata {
        val movieMetadata = MediaMetadata(mediaTrack.getMetadataType())
        // Entries with null values are skipped, so only present fields reach the receiver.
        mediaTrack.getMetadata().forEach { entry ->
            val key = entry.key
            val value = entry.value
            if (value != null) {
                movieMetadata.putString(key, value)
            }
        }

        // An image is added only when the URL is non-null, with its width and height passed as
        // given.
        mediaTrack.getImageUrl()?.let {
            movieMetadata.addImage(
                WebImage(
                    Uri.parse(it),
                    mediaTrack.getImageWidth(),
                    mediaTrack.getImageHeight(),
                ),
            )
        }
        return movieMetadata
    }

    private fun buildQueueItem(mediaTrack: VideoMetadataEvent): MediaQueueItem {
        return MediaQueueItem
            .Builder(buildMediaInfo(mediaTrack))
            .build()
    }

    companion object {
        private val TAG = CastPlayerWrapperImpl::class.java.simpleName
    }

    // Casting interface

    override fun loadMedia(mediaTrack: VideoMetadataEvent, position: Long) {
        // To start playback from a specific position, use MediaLoadOptions.Builder()
        val mediaLoadOptions = MediaLoadOptions.Builder().setPlayPosition(position).build()
        // Loads through the current session's RemoteMediaClient, without needing a CastPlayer
        CastContext.getSharedInstance()?.sessionManager?.currentCastSession?.remoteMediaClient
            ?.load(buildMediaInfo(mediaTrack), mediaLoadOptions)
    }

    override fun getCastPlayer(): CastPlayer? {
        val castContext = getCastContext()
        if (castContext != null) {
            if (castPlayer == null) {
                // Created once and reused; while the CastContext is unavailable this returns null.
                castPlayer = CastPlayer(castContext)
            }
        }
        return castPlayer
    }

    override fun removeListener(playerEventListener: Player.EventListener) {
        getCastPlayer()?.removeListener(playerEventListener)
    }

    override fun loadItem(mediaTrack: VideoMetadataEvent, position: Long) {
        // playWhenReady is set before loading so playback starts once the item is ready; without a
        // player both calls do nothing.
        getCastPlayer()?.playWhenReady = true

        getCastPlayer()?.loadItem(buildQueueItem(mediaTrack), position)
    }

    override fun addListener(playerEventListener: Player.EventListener) {
        getCastPlayer()?.addListener(playerEventListener)
    }

    override fun getCastContext(): CastContext? {
        if (castContext == null) {
            // Any exception is swallowed, leaving castContext null so that the next call tries
            // again.
            try {
                castContext = CastContext.getSharedInstance(context)
            } catch (e: Exception) {}
        }
        return castContext
    }
}
