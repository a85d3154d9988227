/*
 * Keeps an in-memory record of which contents are in the user's library and asks the remote status
 * source only for items it has not seen yet. Add and delete calls go to the remote source first.
 * Each of them publishes LOADING and then a success or failure state on a shared flow, and updates
 * the cache only on success. The cache set is shared by every method and is not synchronized.
 */
package library.cache

import app.content.api2.ContentStatusSource
import app.library2.ContentLibrary
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LibraryDataCache(
    private val libraryProvider: ContentStatusSource,
    private val libraryContentFactory: LibraryContentFactory
) : ContentLibrary {

    /**
     * Entries are found by a linear scan in findEntry rather than by set lookup.
     */
    private val cache = mutableSetOf<LibraryContent>()

    /**
     * With no replay or buffer, emit waits until subscribers take each state; with no subscribers
     * the state is dropped.
     */
    private val stateFlow =
        MutableSharedFlow<Pair<ContentDto, LibraryState>>()

    private fun putInCache(contentDto: ContentDto, status: Boolean) {
        // Removing the matching entry first keeps one entry per content, so the new status
        // replaces the old one.
        findEntry(contentDto)?.let { cache.remove(it) }
        cache.add(libraryContentFactory.create(contentDto, status))
    }

    private suspend fun fetchContentLibraryStateAndPutInCache(contents: List<ContentDto>) {
        // Skips the remote call when every requested item is already cached.
        if (contents.isEmpty()) return
        val result = libraryProvider.getFavoriteStates(contents)
        // On failure nothing is cached, so those items read as false now and are fetched again on
        // the next check.
        if (result.status == Status.SUCCESS) {
            result.data?.entries?.forEach { 
                putInCache(it.key, it.value)
            }
        }
    }

    private fun isCachedInLibrary(contentDto: ContentDto): Boolean {
        // An uncached item counts as not in the library.
        return findEntry(contentDto)?.status ?: false
    }

    private fun findEntry(contentDto: ContentDto): LibraryContent? {
        // Uses the same id-or-external-id rule as LibraryContent.equals, but compares against the
        // content record's fields.
        return cache.firstOrNull { 
            (it.id.isNotBlank() && it.id == contentDto.pfuId) ||
            (!it.externalId.isNullOrBlank() && it.externalId == contentDto.externalId)
        }
    }

    private fun containsContent(contentDto: ContentDto): Boolean {
        return findEntry(contentDto) != null
    }

    private suspend fun updateState(contentDto: ContentDto, state: LibraryState) {
        stateFlow.emit(contentDto to state)
    }

    override suspend fun checkAvailability(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>> {
        // Example: for [A, B] with A cached as true, only B is fetched; if that fetch fails the
        // result is {A: true, B: false}, and it is still reported as a success.
        val fetchList = contentList.filter { !containsContent(it) }
        fetchContentLibraryStateAndPutInCache(fetchList)
        val result = contentList.associateWith { isCachedInLibrary(it) }
        return CommonResult.success(result)
    }

    override suspend fun addContentToLibrary(contentDto: ContentDto): CommonResult<Boolean> {
        updateState(contentDto, LibraryState.LOADING)
        // The source's result is returned to the caller unchanged, whatever its status.
        val result = libraryProvider.addFavorite(contentDto)
        if (result.status == Status.SUCCESS) {
            putInCache(contentDto, true)
            updateState(contentDto, LibraryState.ADDED)
        } else updateState(contentDto, LibraryState.ADDED_FAILED)
        return result
    }

    override suspend fun deleteContentFromLibrary(contentDto: ContentDto): CommonResult<Boolean> {
        updateState(contentDto, LibraryState.LOADING)
        val result = libraryProvider.removeFavorite(contentDto)
        if (result.status == Status.SUCCESS) {
            // A successful delete keeps an entry set to false, so later checks answer locally
            // instead of refetching.
            putInCache(contentDto, false)
            updateState(contentDto, LibraryState.DELETED)
        } else updateState(contentDto, LibraryState.DELETED_FAILED)
        return result
    }

    override fun markAsInLibrary(list: List<ContentDto>?) {
        // Updates the cache only: there is no remote call and no state emission.
        list?.forEach { putInCache(it, true) }
    }

    override fun observeContents(): SharedFlow<Pair<ContentDto, LibraryState>> = stateFlow.asSharedFlow()

    /**
     * Clearing the cache forces the next availability check to fetch every item again.
     */
    override fun refresh() = cache.clear()
}
