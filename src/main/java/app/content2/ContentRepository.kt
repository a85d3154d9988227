/*
 * Declares a suspending, paged fetch of contents for one owner, optionally narrowed to media
 * types, returning a CommonResult that wraps the list.
 */
package app.content2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * Repository for fetching contents with paging
 */
interface ContentRepository {
    suspend fun fetchContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int
    ): CommonResult<List<ContentDto>>
}
