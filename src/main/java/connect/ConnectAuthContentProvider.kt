package connect

import app.content.api2.ContentService
import app.content.api2.EntityDetailsSource
import app.session2.SessionRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Entity details asked as the connect session's user: a session whose token has not expired asks
 * as an authenticated user. The deep link's query parameter is sent as the entity id.
 */
class ConnectAuthContentProvider(
    private val authenticationService: SessionRepository,
    private val contentService: ContentService,
) : EntityDetailsSource {

    override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
        val result = contentService.getEntityDetails<T>(
            id = params.queryParam,
            slug = params.slug,
            offset = params.offset,
            count = params.count,
            isAuthenticatedUser = !authenticationService.isTokenExpired()
        ) ?: return null
        return CommonResult(result.status, result.data, result.exception)
    }
}
