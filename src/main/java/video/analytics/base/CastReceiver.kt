/*
 * Gives a cast session the media and position to load, and receives its load notice.
 */
package video.analytics.base

import media.VideoMetadataEvent

interface CastReceiver {
    val mediaItem: VideoMetadataEvent?
    fun castLoaded()
    fun getCurrentPosition(): Long
}
