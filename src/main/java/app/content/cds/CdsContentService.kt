package app.content.cds

import app.content.api2.ContentService
import app.mapping2.toContentDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import logging.LoggerService
import network.api.EntityApi

/**
 * Entity details from the CDS entity endpoint, mapped to their ContentDto. The endpoint takes no
 * paging, so pagination, offset and count are not sent. A failed call or an answer of another
 * type gives an error result.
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
        loggerService.logError(e, "CDS entity details failed for %s", slug ?: id)
        CommonResult.error(e)
    }
}
