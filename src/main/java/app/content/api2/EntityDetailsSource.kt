package app.content.api2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Takes its query arguments bundled in one EntityDetailsParams. Both the result and its payload
 * may be null.
 */
interface EntityDetailsSource {

    /**
     * Retrieve details for an entity
     *
     * @param params The [EntityDetailsParams] parameters for the query
     */
    suspend fun<T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>?
}
