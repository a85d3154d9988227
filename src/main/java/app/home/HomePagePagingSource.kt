/*
 * Fetches a home page for a family, page type and device type, loading the browse state for that
 * family first. The base class decides when requestPage is called and what it does with the
 * CommonResult. This class only orders the two service calls.
 */
package app.home

import app.content.uistate.ContentListUiStateMapper
import app.page.content.AbstractPageContentViewModel
import browse.BrowseStateService
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import home.HomePageContentUseCase
import usecase.GetEntityDetailsWithProgressionUseCase

open class HomePagePagingSource(
	private val fetchHomePageContentUseCase: HomePageContentUseCase,
	getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
	private val browseStateService: BrowseStateService,
	multiContentStateMapper: ContentListUiStateMapper
) : AbstractPageContentViewModel(
	getEntityDetailsWithProgressionUseCase = getEntityDetailsWithProgressionUseCase,
	multiContentStateMapper = multiContentStateMapper
) {

	override suspend fun requestPage(
		familyType: FamilyTypeEnum,
		pageType: PageTypeEnum,
		deviceType: DeviceTypeEnum
	): CommonResult<PageDto> {

		// Runs before the page request, so the browse state for this family is requested ahead of
		// the page fetch. A failure here stops the fetch.
		browseStateService.loadBrowseState(familyType)

		return fetchHomePageContentUseCase.execute(
			familyType = familyType,
			deviceType = deviceType,
			pageType = pageType
		)
	}

}
