/*
 * Builds a chained video playlist from a content list fetched by slug: when the fetch succeeds and
 * continuous listening is enabled, it keeps only permitted videos, links each one to its successor
 * and returns them in order; any other outcome yields an empty list.
 */
package app.playlist

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

import permission.PermissionChecker

import usecase.GetEntityDetailsWithProgressionUseCase
import media.GetVideoPlaylistUseCase

class VideoPlaylistUseCase(
    private val permissionService: PermissionChecker,
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase
) : GetVideoPlaylistUseCase {

    override suspend fun execute(slug: String): List<VideoDto> {
        val result = getEntityDetailsWithProgressionUseCase.execute<ContentListDto>(slug)
        val videoDtos = mutableListOf<VideoDto>()

        // A null result, a non-success status, data that is not a ContentListDto, or continuous
        // listening that is false or null all leave the list empty.
        if (result?.status == Status.SUCCESS) {
            (result?.data as? ContentListDto)?.let { contentList ->
                if (contentList.isContinuousListeningEnabled == true) {
                    // Permissions are checked before linking, so a video the user may not see is
                    // skipped over in the chain instead of breaking it.
                    val filteredContents = contentList.contents.filterIsInstance<VideoDto>()
                        .filter { permissionService.hasPermissions(it.permissionGroups) }

                    // Each video links to the one after it; only videos with a successor are kept
                    val videoCount = filteredContents.size
                    filteredContents.forEachIndexed { i, item ->
                        if (videoCount > 1 && i < videoCount - 1) {
                            val nextVideo = filteredContents[i + 1]
                            item.nextVideo = nextVideo
                            videoDtos.add(item)
                        }
                    }
                }
            }
        }

        return videoDtos
    }
}
