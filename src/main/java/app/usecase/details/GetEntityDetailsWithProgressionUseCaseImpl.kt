package app.usecase.details

import app.content.api2.EntityDetailsSource
import app.playback.PlaybackDataSource
import app.progression.ProgressionApi
import app.session2.SessionRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import media.util.manageProgression
import usecase.GetEntityDetailsWithProgressionUseCase

/**
 * Progress is personal, so it is only asked for a logged-in user; a guest gets the details as the
 * content service returns them.
 */
class GetEntityDetailsWithProgressionUseCaseImpl(
    private val getEntityDetailsUseCase: EntityDetailsSource,
    private val progressionUseCase: ProgressionApi,
    private val authenticationService: SessionRepository,
    @Suppress("unused") private val playbackDataSource: PlaybackDataSource,
) : GetEntityDetailsWithProgressionUseCase {

    override suspend fun <T : ContentDto> execute(
        slug: String?,
        count: Int?,
        offset: Int?,
        withProgression: Boolean,
    ): CommonResult<T>? {
        val result = getEntityDetailsUseCase.getEntityDetails<T>(
            EntityDetailsParams(slug = slug, count = count, offset = offset)
        )
        if (withProgression && authenticationService.isLoggedIn()) {
            result?.data?.let { dto ->
                // The entity itself, its own contents when it is a list, and the contents of the
                // lists attached to it all get their progress in one call.
                val contents = ArrayList<ContentDto>().apply {
                    add(dto)
                    (dto as? ContentListDto)?.let { addAll(it.contents) }
                    dto.associatedEntities.forEach { contentList -> addAll(contentList.contents) }
                }
                manageProgression(progressionUseCase, contents)
            }
        }
        return result
    }
}
