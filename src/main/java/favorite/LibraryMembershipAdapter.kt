package favorite

import app.library2.ContentLibrary
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import usecase.DeleteFavoriteUseCase

internal class LibraryMembershipAdapter(
    private val libraryDataCache: ContentLibrary
) : DeleteFavoriteUseCase {

    /**
     * Removes the content from the library; unlike adding, no token check.
     */
    override suspend fun execute(contentDto: ContentDto): CommonResult<Boolean> =
        libraryDataCache.deleteContentFromLibrary(contentDto)
}
