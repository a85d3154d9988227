package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Removes a content from the user's library (favourites); the result's data tells whether it was
 * removed.
 */
interface DeleteFavoriteUseCase {

    suspend fun execute(contentDto: ContentDto): CommonResult<Boolean>
}
