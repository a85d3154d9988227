package media

import com.sydarix.qub.common.media.dto.VideoDto

/**
 * The videos to play one after the other from the content list behind a slug.
 */
interface GetVideoPlaylistUseCase {
    suspend fun execute(slug: String): List<VideoDto>
}
