/*
 * Declares a suspending, paged fetch of library contents for one owner, optionally narrowed to
 * media types, with the outcome wrapped in a CommonResult.
 */
package library.content

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

interface LibraryContentSource {
    suspend fun fetchContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int
    ): CommonResult<List<ContentDto>>
}
