package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Adds a content to the user's library; the result's data tells whether it was added.
 */
interface AddToLibraryUseCase {

    suspend fun addToLibrary(contentDto: ContentDto): CommonResult<Boolean>
}
