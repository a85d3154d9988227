/*
 * View model behind the search suggestion screen. It passes the lazy loader, the suggestion
 * source, the complete-info service, config, the share command, the clock and the label provider
 * to MultiContentViewModel. refreshSuggestions is its only added entry point, taking the family
 * type and the refresh and persist flags from the fragment.
 */
package search3

import moreMenu.command.ShareCommand
import app.config3.RemoteConfigSource
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.multicontent.MultiContentViewModel
import app.page.content.CompleteInfoService
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import time.Clock2

class SearchSuggestionViewModel(
    private val searchSuggestionPagingSource: SearchSuggestionPagingSource,
    getCompleteInfoService: CompleteInfoService,
    lazyLoadContentUseCase: ContentLazyLoader,
    shareCommand: ShareCommand,
    clock: Clock2,
    configService: RemoteConfigSource,
    advertisementPositionResolver: LabelProvider
) : MultiContentViewModel (
    lazyLoadContentUseCase,
    searchSuggestionPagingSource,
    getCompleteInfoService,
    configService,
    shareCommand=shareCommand,
    clock = clock,
advertisementPositionResolver = advertisementPositionResolver
) {

    /**
     * The page for familyType is bound to this view model's live data before the same source is passed to
     * updatePagingSource.
     */
    fun refreshSuggestions(familyType: FamilyTypeEnum, refresh:Boolean, persistData:Boolean) {
        searchSuggestionPagingSource.init(
            contentDtoLiveData,
            stateLiveData,
            isEmptyLiveData,
            this@SearchSuggestionViewModel,
            familyType
        )

        // The same constructor-injected source instance is used on every call, and refresh and
        // persistData are forwarded exactly as received.
        updatePagingSource(
            pagingSource = searchSuggestionPagingSource,
            refresh = refresh,
            persistData = persistData
        )
    }


}
