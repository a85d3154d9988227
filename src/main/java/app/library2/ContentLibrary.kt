/*
 * Declares a content library contract: a flow pairing each content item with its library state,
 * plus suspending availability, add and delete calls wrapped in CommonResult.
 */
package app.library2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow

interface ContentLibrary {

    fun observeContents(): Flow<Pair<ContentDto, LibraryState>>

    fun refresh()

    suspend fun checkAvailability(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>>

    suspend fun addContentToLibrary(contentDto: ContentDto): CommonResult<Boolean>

    suspend fun deleteContentFromLibrary(contentDto: ContentDto): CommonResult<Boolean>

    /**
     * The list may be null, and unlike the suspending calls this returns nothing to check.
     */
    fun markAsInLibrary(contentList: List<ContentDto>?)
}
