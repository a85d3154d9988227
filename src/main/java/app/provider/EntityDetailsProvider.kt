package app.provider

import app.content.api.ContentApi
import app.content.api2.EntityDetailsSource
import app.mapping2.toContentDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto
import logging.LoggerService

/**
 * Asks the content service's entity endpoint for one entity, by slug or, for a query parameter
 * taken from a deep link, by id, and maps the answer to its ContentDto. A failed call or an answer
 * of another type gives an error result.
 */
class EntityDetailsProvider(
    private val contentApi: ContentApi,
    private val loggerService: LoggerService,
) : EntityDetailsSource {

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? = try {
        val response = contentApi.getEntityDetails(
            id = params.queryParam,
            idQobuz = null,
            qobuzTypology = null,
            slug = params.slug,
            addProgress = false,
            limit = params.count,
            offset = params.offset,
            mode = null,
            bypassEmbargo = params.bypassEmbargo,
            isAuthenticatedUser = false,
        )
        val content = response.body()?.takeIf { response.isSuccessful }?.toContentDto() as? T
        if (content != null) CommonResult.success(content) else CommonResult.error(Exception(response.message()))
    } catch (e: Exception) {
        loggerService.logError(e, "Entity details failed for %s", params.slug ?: params.queryParam)
        CommonResult.error(e)
    }
}
