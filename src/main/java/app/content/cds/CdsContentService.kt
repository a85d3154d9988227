package app.content.cds

import app.content.api2.ContentService
import app.mapping2.toContentDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import logging.LoggerService
import network.api.EntityApi

/**
 * Asks the content delivery service's entity endpoint for one entity by slug, id or schema and maps
 * the answer to its ContentDto; the endpoint pages nothing, so pagination, offset and count go
 * unused. A failed call or an answer of another type gives an error result.
 */
class CdsContentService(
    private val entityApi: EntityApi,
    private val loggerService: LoggerService,
) : ContentService {

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : ContentDto> getEntityDetails(
        pagination: Boolean?,
        id: String?,
        slug: String?,
        offset: Int?,
        count: Int?,
        schema: String?,
        isAuthenticatedUser: Boolean
    ): CommonResult<T?>? = try {
        val response = entityApi.fetchEntity(slug, id, schema, isAuthenticatedUser)
        val content = response.body()?.takeIf { response.isSuccessful }?.toContentDto() as? T
        if (content != null) CommonResult.success(content) else CommonResult.error(Exception(response.message()))
    } catch (e: Exception) {
        loggerService.logError(e, "Entity details failed for %s", slug ?: id)
        CommonResult.error(e)
    }
}
