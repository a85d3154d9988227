/*
 * Holds the paged content list for a see-all screen and the navigation into it. reloadWithSlug
 * gives the paging source the slug and the base class's live data, then may rebuild the paging
 * flow, which reads its pages from that same source instance.
 */
package app.multicontent2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.paging.PagingViewModel
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow
import screen.store.QubScreen
import screen.store.ScreenStore

class MultiContentSeeAllViewModel(
    private val multiContentSeeAllPagingSource: MultiContentSeeAllPagingSource,
    qubNavigationService: ScreenStore?
) : PagingViewModel<ContentDto>(qubNavigationService = qubNavigationService) {
    /**
     * cachedIn shares one page stream for the view model's lifetime, so new collectors reuse pages
     * already loaded.
     */
    private fun createPagingDataFlow(): Flow<PagingData<ContentDto>> =
        Pager(
            config = multiContentSeeAllPagingSource.pagingConfig,
            pagingSourceFactory = { multiContentSeeAllPagingSource }
        )
            .flow
            .cachedIn(viewModelScope)

    private fun loadPagingIfNeeded(refresh: Boolean, persistData: Boolean) {
        if (needsRefresh(refresh, persistData)) {
            // The flow is replaced only when the base class reports that a refresh is needed;
            // otherwise the cached one stays.
            _pagingFlow = createPagingDataFlow()
        }
    }

    fun navigateToSeeAll(slug: String, mediaType: String, owner: String) {
        pushScreenEvent(
            QubScreen(
                "QUB_SCREEN_MULTI_CONTENT_SEE_ALL",
                mapOf("SLUG" to slug, "MEDIA_TYPES" to mediaType, "OWNER" to owner)
            )
        )
    }

    fun reloadWithSlug(
        slug: String,
        refresh: Boolean,
        persistData: Boolean
    ) {
        // Attaching first means the source already has the slug when a new Pager starts loading.
        multiContentSeeAllPagingSource.attachLiveData(
            contentLiveData,
            isResultEmptyLiveData,
            slug
        )
        loadPagingIfNeeded(refresh, persistData)
    }
}
