/*
 * Ties the library paging source to the shared content paging view model and lets callers reload
 * the list for a given content owner and media type filter.
 */
package app.library

import app.paging.ContentPagingViewModel
import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import screen.store.ScreenStore

abstract class LibraryViewModelBase(
    private val libraryPagingSource: LibraryPagingSource,
    private val authenticationService: SessionRepository,
    qubNavigationService: ScreenStore?,
) : ContentPagingViewModel(
    libraryPagingSource,
    qubNavigationService
) {

    fun reloadForOwner(
        owner: ContentOwnerEnum,
        mediaTypes: List<MediaTypeEnum>?,
        refresh: Boolean,
        invalidate: Boolean
    ) {
        // Bind the empty-result LiveData and the owner and media type filter first, so the
        // refreshed paging flow uses them.
        libraryPagingSource.bindLiveData(
            contentLiveData,
            isResultEmptyLiveData,
            owner,
            mediaTypes
        )
        // The refresh and invalidate flags are passed unchanged to the inherited paging refresh.
        refreshPagingFlow(refresh, invalidate)
    }

    /**
     * Treats the session as authenticated whenever the stored token is not expired.
     */
    fun isUserAuthenticated() = !authenticationService.isTokenExpired()

}
