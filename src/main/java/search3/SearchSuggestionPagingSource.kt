/*
 * A page-content view model subclass whose only added behaviour is the page request. requestPage
 * fetches the family page for the given family type. Turning that page into UI state and adding
 * progression details is left to the inherited AbstractPageContentViewModel.
 */
package search3

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import usecase.GetEntityDetailsWithProgressionUseCase
import app.page.content.AbstractPageContentViewModel
import app.search3.FamilyPageFetcher
import app.content.uistate.ContentListUiStateMapper

class SearchSuggestionPagingSource(
    getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val fetchSearchSuggestionsUseCase: FamilyPageFetcher,
    multiContentStateMapper: ContentListUiStateMapper
) : AbstractPageContentViewModel(
    getEntityDetailsWithProgressionUseCase,
    multiContentStateMapper
) {
    override suspend fun requestPage(
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum,
        deviceType: DeviceTypeEnum
    ): CommonResult<PageDto> {

        // pageType and deviceType are ignored; the fetcher's CommonResult, success or failure, is
        // returned unchanged.
        return fetchSearchSuggestionsUseCase.fetchFamilyPage(familyType)
    }


}
