/*
 * Caches the first playlist fetched through the use case and returns it for every later call,
 * whatever slug is passed, until clear() drops the cache; an empty result is cached too, since
 * only null triggers a fetch.
 */
package app.playlist

import com.sydarix.qub.common.media.dto.VideoDto

import media.GetVideoPlaylistUseCase
import media.VideoPlaylistProvider

class VideoPlaylistService(private val getVideoPlaylistUseCase: GetVideoPlaylistUseCase) :
    VideoPlaylistProvider {

    private var cachedVideos: List<VideoDto>? = null

    override suspend fun getVideoPlaylist(slug: String): List<VideoDto> {
        return cachedVideos ?: getVideoPlaylistUseCase.execute(slug).also {
            cachedVideos = it
        }
    }

    override fun clear() {
        cachedVideos?.toMutableList()?.clear()
        cachedVideos = null
    }
}
