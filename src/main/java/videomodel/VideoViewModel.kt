package videomodel

import app.browse.RefreshStateService
import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.multicontent.MultiContentViewModel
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
	private val pagePagingSource: PagePagingSource,
	getCompleteInfoService: CompleteInfoService,
	lazyLoadContentUseCase: ContentLazyLoader,
	browseStateService: BrowseStateService,
	refreshStateService: RefreshStateService,
	referenceEntitiesDataSource: ReferenceEntitiesDataSource?,
	multiContentStateMapper: ContentListUiStateMapper?,
	shareCommand: ShareCommand,
	clock: Clock2,
	private val configService: RemoteConfigSource,
	advertisementPositionResolver: LabelProvider
) : MultiContentViewModel(
	lazyLoadContentUseCase = lazyLoadContentUseCase,
	pagingSource = pagePagingSource,
	getCompleteInfoService = getCompleteInfoService,
	configService = configService,
	browseStateService = browseStateService,
	refreshStateService = refreshStateService,
	referenceEntitiesDataSource = referenceEntitiesDataSource,
	multiContentStateMapper = multiContentStateMapper,
	shareCommand = shareCommand,
	clock = clock,
	advertisementPositionResolver = advertisementPositionResolver
) {

	/**
	 * The page is loaded, and its browse state kept, under its slug.
	 */
	override val browseKey: String
		get() = configService.appConfig.videosSlug

	fun initialize() {
		startListening()
	}

	fun loadData(forceRefresh: Boolean, isRetry: Boolean) {
		// The slug is read on each load, so a configuration fetched since is followed.
		pagePagingSource.bindContentLiveData(contentDtoLiveData, stateLiveData, isEmptyLiveData, this, browseKey)
		updatePagingSource(pagePagingSource, forceRefresh, isRetry)
		loadingLiveData.value = false
	}

	override fun showsShareButton(): Boolean = true

	override fun isBrowseStateEnabled(): Boolean = true
}
