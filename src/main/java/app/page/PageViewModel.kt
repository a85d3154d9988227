/*
 * Drives a page screen loaded by slug: loadPage binds PagePagingSource to this model's live data
 * and installs it as the paging source. Content arriving through setContent is cached as a PageDto
 * and published to pageLiveData only when UI states are next set, which also hides the progress
 * indicator. The stored slug serves as the browse key, so loadPage must run before browseKey is
 * read.
 */
package app.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsEventService
import browse.BrowseStateService
import app.browse.RefreshStateService
import time.Clock2
import app.config3.RemoteConfigSource
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.multicontent.MultiContentViewModel
import app.page.content.CompleteInfoService
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import exclusivecontent.ExclusiveContentService
import moreMenu.command.ShareCommand
import ui.state.UiState2

/**
 * View model of a page loaded by its slug.
 */
class PageViewModel(
    private val analyticsEventService: AnalyticsEventService,
    private val pagePagingSource: PagePagingSource,
    getCompleteInfoService: CompleteInfoService,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    browseStateService: BrowseStateService,
    refreshStateService: RefreshStateService,
    shareCommand: ShareCommand,
    clock: Clock2,
    configService: RemoteConfigSource,
    advertisementPositionResolver: LabelProvider
)
    : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = pagePagingSource,
    getCompleteInfoService = getCompleteInfoService,
    configService = configService,
    browseStateService = browseStateService,
    refreshStateService = refreshStateService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver,
    exclusiveContentDialogService = exclusiveContentDialogService
) {

    /**
     * Assigned only in loadPage; reading browseKey earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageSlug: String

    private var pageLiveData = MutableLiveData<PageDto>()

    private var currentPage: PageDto? = null

    /**
     * A null cached page leaves pageLiveData unchanged, but progress is hidden regardless.
     */
    private fun publishCurrentPage() {
        currentPage?.let { pageLiveData.value = it }
        progressVisible.value = false
    }

    override fun setContent(dto: ContentDto?) {
        super.setContent(dto)
        // Any dto that is not a PageDto, including null, clears the cache, so the next publish
        // posts nothing.
        currentPage = dto as? PageDto
    }

    override fun setUiStates(uiStates: List<UiState2>?) {
        super.setUiStates(uiStates)
        publishCurrentPage()
    }

    val configService2: RemoteConfigSource = configService


    fun getPageLiveData(): LiveData<PageDto> = pageLiveData

    fun loadPage(slug: String, refresh: Boolean, persistData: Boolean) {

        // The source is bound to this slug and to the live data before updatePagingSource installs
        // it.
        this.pageSlug = slug

        // first load page
        pagePagingSource.bindContentLiveData(
            contentDtoLiveData = contentDtoLiveData,
            contentResponseLiveData = stateLiveData,
            isEmptyLiveData = isEmptyLiveData,
            contentTransformer = this,
            slug = slug)
        // loadingLiveData is cleared as soon as this call returns, not when page data arrives;
        // progressVisible is cleared separately in publishCurrentPage.
        updatePagingSource(
            pagingSource = pagePagingSource,
            refresh = refresh,
            persistData = persistData
        )

        // Hide loader
        loadingLiveData.value = false
    }

    /**
     * A null page is not tracked.
     */
    fun logPageView(activityContext: String?, page: ContentDto?) {
        page?.also {
            analyticsEventService.trackContentScreen(activityContext, it)
        }
    }

    override val browseKey: String
        get() = pageSlug

    override fun isBrowseStateEnabled(): Boolean {
        return true
    }
}
