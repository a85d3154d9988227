/*
 * Adapts an owner content source into a content repository: each fetch is passed straight to it
 * and its reply is rebuilt as a CommonResult.
 */
package library.impl

import app.content.api2.OwnerContentSource
import app.content2.ContentRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

class LibraryContentUseCaseImpl(private val libraryRepository: OwnerContentSource) :
    ContentRepository {
    /**
     * A null reply from getContentsByOwner becomes Status.ERROR with null data and exception;
     * otherwise its status, data and exception are carried over as they are.
     */
    override suspend fun fetchContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int
    ): CommonResult<List<ContentDto>> =
        libraryRepository.getContentsByOwner(owner, mediaTypeEnums, offset, limit)
            .let { CommonResult(it?.status ?: Status.ERROR, it?.data, it?.exception) }
}
