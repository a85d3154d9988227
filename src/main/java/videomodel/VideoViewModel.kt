package videomodel

import app.browse.RefreshStateService
import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.page.ConfiguredPageViewModel
import app.page.PagePagingSource
import app.page.content.CompleteInfoService
import browse.BrowseStateService
import media.reference.ReferenceEntitiesDataSource
import moreMenu.command.ShareCommand
import time.Clock2

/**
 * The video tab: the page the configuration names by its videos slug.
 */
class VideoViewModel(
	pagePagingSource: PagePagingSource,
	getCompleteInfoService: CompleteInfoService,
	lazyLoadContentUseCase: ContentLazyLoader,
	browseStateService: BrowseStateService,
	refreshStateService: RefreshStateService,
	referenceEntitiesDataSource: ReferenceEntitiesDataSource?,
	multiContentStateMapper: ContentListUiStateMapper?,
	shareCommand: ShareCommand,
	clock: Clock2,
	configService: RemoteConfigSource,
	advertisementPositionResolver: LabelProvider
) : ConfiguredPageViewModel(
	pagePagingSource, getCompleteInfoService, lazyLoadContentUseCase, browseStateService, refreshStateService,
	referenceEntitiesDataSource, multiContentStateMapper, shareCommand, clock, configService, advertisementPositionResolver
) {

	/**
	 * The page is loaded, and its browse state kept, under its slug.
	 */
	override val browseKey: String
		get() = configService.appConfig.videosSlug
}
