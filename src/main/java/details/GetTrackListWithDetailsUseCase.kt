package details

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.library.ContentDto
import usecase.GetEntityDetailsWithProgressionUseCase

/**
 * Replaces each track of a list about to be played by its full details, with the user's progress.
 */
class GetTrackListWithDetailsUseCase(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase
) {
    /**
     * A track without a slug, or whose details can't be had as a playable item, is kept as it was.
     */
    suspend fun getTrackListWithDetails(trackList: List<MediaItem2>): List<MediaItem2> {
        return trackList.map { track ->
            val slug = (track as? ContentDto)?.slug
            if (slug.isNullOrEmpty()) {
                track
            } else {
                val result = getEntityDetailsWithProgressionUseCase.execute<ContentDto>(slug, withProgression = true)
                if (result?.status == Status.SUCCESS) (result.data as? MediaItem2) ?: track else track
            }
        }
    }
}
