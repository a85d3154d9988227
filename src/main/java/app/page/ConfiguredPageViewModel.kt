package app.page

import app.browse.RefreshStateService
import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.multicontent.MultiContentViewModel
import app.page.content.CompleteInfoService
import browse.BrowseStateService
import media.reference.ReferenceEntitiesDataSource
import moreMenu.command.ShareCommand
import time.Clock2

/**
 * A tab that shows one page of the content service, the page its configuration names (see [browseKey]).
 */
abstract class ConfiguredPageViewModel(
    private val pagePagingSource: PagePagingSource,
    getCompleteInfoService: CompleteInfoService,
    lazyLoadContentUseCase: ContentLazyLoader,
    browseStateService: BrowseStateService,
    refreshStateService: RefreshStateService,
    referenceEntitiesDataSource: ReferenceEntitiesDataSource?,
    multiContentStateMapper: ContentListUiStateMapper?,
    shareCommand: ShareCommand,
    clock: Clock2,
    protected val configService: RemoteConfigSource,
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

    fun initialize() {
        startListening()
    }

    fun loadData(refresh: Boolean, persistData: Boolean) {
        // The slug is read on each load, so a configuration fetched since is followed.
        pagePagingSource.bindContentLiveData(contentDtoLiveData, stateLiveData, isEmptyLiveData, this, browseKey)
        updatePagingSource(pagePagingSource, refresh, persistData)
        loadingLiveData.value = false
    }

    override fun showsShareButton(): Boolean = true

    override fun isBrowseStateEnabled(): Boolean = true
}
