/*
 * Builds a paging flow over one injected page-number source. The flow is rebuilt only when
 * PagingViewModel.needsRefresh allows it, so callers decide whether the existing flow is kept or
 * replaced.
 */
package app.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow
import screen.store.ScreenStore

abstract class ContentPagingViewModel(
    private var pagingSource: PageNumberPagingSource<ContentDto>,
    qubNavigationService: ScreenStore?
) : PagingViewModel<ContentDto>(
    qubNavigationService = qubNavigationService
) {
    fun refreshPagingFlow(shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        if (needsRefresh(shouldRefreshData, shouldPersistData)) {
            _pagingFlow = createPagingFlow()
        }
    }

    private fun createPagingFlow(): Flow<PagingData<ContentDto>> {
        val pager = Pager(
            config = pagingSource.pagingConfig,
            pagingSourceFactory = { pagingSource }
        )
        // cachedIn keeps loaded pages in viewModelScope, so collectors that subscribe again share
        // those pages instead of starting a new load.
        return pager.flow
            .cachedIn(viewModelScope)
    }
}
