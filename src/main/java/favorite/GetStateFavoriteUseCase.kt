/*
 * Answers which of the given contents are in the user's library, and only queries the library
 * while the session token is unexpired. getStateFavorite checks the token first, then
 * fetchFavoriteState asks ContentLibrary for availability flags and keeps the items flagged true.
 * isInLibrary wraps one item in a list and reduces the result to a boolean.
 */
package favorite

import app.library2.ContentLibrary
import app.session2.SessionRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto

internal class GetStateFavoriteUseCase(
    private val libraryDataCache: ContentLibrary,
    private val authenticationService: SessionRepository
) : usecase.GetStateFavoriteUseCase {

    // Keeps only the contents whose availability flag is true
    private suspend fun fetchFavoriteState( contentList: List<ContentDto>): CommonResult<Set<ContentDto>> {
        val result = libraryDataCache.checkAvailability(contentList)
        // A null data map gives a null set, while status and exception are passed through
        // unchanged.
        val favoriteStateList =
            result.data?.entries?.filter { it.value }
                ?.map { it.key }?.toSet()
        return CommonResult(result.status,
            favoriteStateList,
            result.exception)
    }

    override suspend fun isInLibrary(contentDto: ContentDto): Boolean {
        val result = getStateFavorite(listOf(contentDto))
        val isFavoriteList = result.data
        // A non-success status or a null set both count as not in the library.
        return result.status == Status.SUCCESS && isFavoriteList != null && isFavoriteList.contains(contentDto)
    }

    override suspend fun getStateFavorite(
        contentList: List<ContentDto>):
        CommonResult<Set<ContentDto>> {
        val favoriteStateList =
            if(!authenticationService.isTokenExpired())
                // With an expired token the library is never queried.
                fetchFavoriteState(contentList)
            else  CommonResult.empty()
        return favoriteStateList
    }
}
