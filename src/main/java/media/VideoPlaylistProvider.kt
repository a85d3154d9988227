package media

import com.sydarix.qub.common.media.dto.VideoDto

/**
 * Keeps the video playlist of a slug until it is cleared.
 */
interface VideoPlaylistProvider {
    suspend fun getVideoPlaylist(slug: String): List<VideoDto>

    fun clear()
}
