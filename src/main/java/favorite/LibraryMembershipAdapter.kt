package favorite

import app.library2.ContentLibrary
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import ti.CheckInLibraryUseCase

internal class LibraryMembershipAdapter(
    private val libraryDataCache: ContentLibrary
) : CheckInLibraryUseCase {

    /**
     * Uses download state, and unlike the other checks here, no token check.
     */
    override suspend fun checkInLibrary(contentDto: ContentDto): CommonResult<Boolean> =
        libraryDataCache.isDownloaded(contentDto)
}
