package search

import androidx.lifecycle.LiveData
import analytics.AnalyticsEventService
import app.search3.SearchService
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.local.LocalContentStore
import screen.store.ScreenStore

/**
 * The search screen's view model: the search of SearchViewModel, with the selected contents kept
 * as the search history.
 */
class Search2<T>(
    searchService: SearchService<T>,
    localContentStore: LocalContentStore,
    screenStore: ScreenStore,
    analyticsEventService: AnalyticsEventService?
) : SearchViewModel<T>(searchService, localContentStore, screenStore, analyticsEventService) {

    /**
     * The result list is hidden while the last search found nothing.
     */
    fun isResultListHidden(): LiveData<Boolean> = noResults

    fun onContentSelected(contentDto: ContentDto) {
        addToHistory(contentDto)
    }
}
