package app.content.api2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * offset and maxItems page through an owner's contents. Both the CommonResult and the list inside
 * it are nullable, so callers must handle each.
 */
interface OwnerContentSource {
    /**
     * Retrieve the contents of an owner
     *
     * @param owner The owner of the contents we want to retrieve
     * @param mediaTypeEnums An optional list of media types on which to filter the result
     * @param offset The position from which to start returning results.
     * @param maxItems The maximum number of results to return.
     */
    suspend fun getContentsByOwner(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        offset: Int,
        maxItems: Int,
    ): CommonResult<List<ContentDto>?>?
}
