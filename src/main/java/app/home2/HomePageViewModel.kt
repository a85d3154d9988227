/*
 * Home page view model that relies on MultiContentViewModel for all loading and state, adding one
 * entry point that sets up the home paging source for a chosen family and page type. The caller
 * must call loadFamilyPage to configure the source. Only then does the parent's updatePagingSource
 * take over.
 */
package app.home2

import app.home.HomePagePagingSource
import time.Clock2
import app.lazyload.ContentLazyLoader
import app.labels.LabelProvider
import app.multicontent.MultiContentViewModel
import app.page.content.CompleteInfoService
import app.config3.RemoteConfigSource
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import moreMenu.command.ShareCommand

/**
 * The same homePagePagingSource reference is kept as a private field and also passed to the parent
 * as pagingSource, so loadFamilyPage reconfigures the object the parent was built with.
 */
open class HomePageViewModel(
    private val homePagePagingSource: HomePagePagingSource,
    lazyLoadContentUseCase: ContentLazyLoader,
    getCompleteInfoService: CompleteInfoService,
    shareCommand: ShareCommand,
    clock: Clock2,
    configService: RemoteConfigSource,
    advertisementPositionResolver: LabelProvider,
) : MultiContentViewModel(
    pagingSource = homePagePagingSource,
    configService = configService,
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    clock = clock,
    getCompleteInfoService = getCompleteInfoService,
    shareCommand = shareCommand,
    advertisementPositionResolver = advertisementPositionResolver
) {

    fun loadFamilyPage(
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum,
        refresh: Boolean,
        persistData: Boolean,
    ) {
        // init comes first so the source knows the family and page type and writes into the
        // parent's live data objects; the view model itself is passed as contentFlow.
        homePagePagingSource.init(
            familyType = familyType,
            pageType = pageType,
            contentDtoLiveData = contentDtoLiveData,
            contentResponseLiveData = stateLiveData,
            isEmptyLiveData = isEmptyLiveData,
            contentFlow = this
        )

        // refresh and persistData are passed through unchanged, and their effect is decided by the
        // parent's updatePagingSource.
        updatePagingSource(homePagePagingSource, refresh, persistData)

    }
}
