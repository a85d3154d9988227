/*
 * Drives the See All search screen. search points the shared paging source at the inherited
 * LiveData, query and type, then refreshes the paging flow. Selecting a content records it in the
 * local content store. openSeeAll pushes the See All screen event with the typology value as
 * MEDIA_TYPES.
 */
package search2

import app.paging.ContentPagingViewModel
import app.search5.SearchTypeMapper
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.local.LocalContentStore
import screen.store.QubScreen
import screen.store.ScreenStore

class SearchSeeAllViewModel(
    private val searchSeeAllPagingSource: SearchSeeAllPagingSource,
    private val searchStateService: LocalContentStore,
    qubNavigationService: ScreenStore,
) :
    ContentPagingViewModel(searchSeeAllPagingSource, qubNavigationService) {

    fun selectContent(contentDto: ContentDto) {
        searchStateService.addContent(contentDto)
    }

    fun openSeeAll(searchTypeItem: SearchTypeItem) {
        pushScreenEvent(
            QubScreen(
                "QUB_SCREEN_SEARCH_SEE_ALL",
                mapOf("MEDIA_TYPES" to SearchTypeMapper.getTypology(searchTypeItem).value)
            )
        )
    }

    fun search(query: String, searchType: SearchTypeItem, isRefresh: Boolean, isReset: Boolean) {
        // This has to come before the refresh, because the fetch reads the query and type set
        // here.
        searchSeeAllPagingSource.configure(contentLiveData, isResultEmptyLiveData, query, searchType)
        refreshPagingFlow(isRefresh, isReset)
    }

}
