/*
 * Adds content to the library through ContentLibrary only while the session token is unexpired;
 * otherwise it returns CommonResult.empty() and leaves the library alone.
 */
package favorite

import app.library2.ContentLibrary
import app.session2.SessionRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import usecase.AddToLibraryUseCase

internal class LibraryMembershipCheck(
    private val libraryDataCache: ContentLibrary,
    private val authenticationService: SessionRepository) :  AddToLibraryUseCase {
    override suspend fun addToLibrary(contentDto: ContentDto): CommonResult<Boolean> {
        return if(!authenticationService.isTokenExpired())
            libraryDataCache.addContentToLibrary(contentDto)
        else  CommonResult.empty()
    }
}
