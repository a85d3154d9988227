package app.content.api2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Every filter defaults to null, so callers pass only what applies. isAuthenticatedUser has no
 * default and must always be given. Both the result and its payload may be null.
 */
interface ContentService {

    /**
     * Retrieve details for an entity
     *
     * @param pagination Optional pagination flag
     * @param id The id of the entity to retrieve
     * @param slug The slug of the entity to retrieve
     * @param offset The position from which to start returning results.
     * @param count The maximum number of results to return.
     * @param schema The schema of the entity to query
     */
    suspend fun<T : ContentDto> getEntityDetails(
        pagination: Boolean? = null,
        id: String? = null,
        slug: String? = null,
        offset: Int? = null,
        count: Int? = null,
        schema: String? = null,
        isAuthenticatedUser : Boolean
    ): CommonResult<T?>?
}
