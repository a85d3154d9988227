package app.usecase.details

import app.content.api2.ContentService
import app.progression.ProgressionApi
import app.session2.SessionRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import media.util.manageProgression
import usecase.GetCdsEntityDetailsUseCase

/**
 * A session whose token has not expired asks as an authenticated user; only a logged-in user's
 * contents get their progress.
 */
class GetCdsEntityDetailsUseCaseImpl(
    private val contentService: ContentService,
    private val progressionUseCase: ProgressionApi,
    private val authenticationService: SessionRepository,
) : GetCdsEntityDetailsUseCase {

    override suspend fun getCdsEntityDetails(id: String?): CommonResult<ContentDto>? {
        val result = contentService.getEntityDetails<ContentDto>(
            id = id,
            isAuthenticatedUser = !authenticationService.isTokenExpired()
        ) ?: return null
        if (authenticationService.isLoggedIn()) {
            result.data?.let { dto ->
                val contents = ArrayList<ContentDto>().apply {
                    add(dto)
                    dto.associatedEntities.forEach { contentList -> addAll(contentList.contents) }
                }
                manageProgression(progressionUseCase, contents)
            }
        }
        return CommonResult(result.status, result.data, result.exception)
    }
}
