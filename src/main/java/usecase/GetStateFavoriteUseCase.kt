package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Which contents are in the user's library (favourites).
 */
interface GetStateFavoriteUseCase {

    suspend fun isInLibrary(contentDto: ContentDto): Boolean

    /**
     * The given contents that are in the library.
     */
    suspend fun getStateFavorite(contentList: List<ContentDto>): CommonResult<Set<ContentDto>>
}
