/*
 * Runs a family-based home screen by delegating to one child view model per FamilyTypeEnum while
 * also feeding the MultiContentViewModel base. A browse state key selects the current family. That
 * family then picks the child that supplies the paging flow, receives content and tags analytics
 * events.
 */
package app.home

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
import app.prefs.SettingsStore
import androidx.paging.PagingData
import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlinx.coroutines.flow.Flow
import moreMenu.command.ShareCommand
import ui.state.UiState2

class FamilyBrowseViewModel(
    homePagePagingSource: HomePagePagingSource,
    getCompleteInfoService: CompleteInfoService,
    private val analyticsEventService: AnalyticsEventService,
    lazyLoadContentUseCase: ContentLazyLoader,
    private val childrenViewModels: List<FamilyHomeViewModel>,
    private val browseStateService: BrowseStateService,
    refreshStateService: RefreshStateService,
    shareCommand: ShareCommand,
    clock: Clock2,
    configService: RemoteConfigSource,
    advertisementPositionResolver: LabelProvider,
    private val propertiesService: SettingsStore
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = homePagePagingSource,
    getCompleteInfoService = getCompleteInfoService,
    configService = configService,
    browseStateService = browseStateService,
    refreshStateService = refreshStateService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {

    /**
     * Starts as INFO, which isSupportedFamilyType rejects, so until a supported browse key
     * arrives, lookups use whichever child reports INFO, if any.
     */
    private var currentFamilyType: FamilyTypeEnum = FamilyTypeEnum.INFO

    private val familyTypeLiveData = MutableLiveData<FamilyTypeEnum>()
    private val browseLiveData = MutableLiveData<Any?>()

    /**
     * Maps any type other than VIDEO, RADIO and LIVRE to RADIO; for example, INFO becomes RADIO
     * while VIDEO stays VIDEO.
     */
    private fun sanitizeFamilyType(familyType: FamilyTypeEnum): FamilyTypeEnum {
        return if (!isSupportedFamilyType(familyType)) FamilyTypeEnum.RADIO else familyType
    }

    private fun isSupportedFamilyType(familyType: FamilyTypeEnum): Boolean =
        familyType == FamilyTypeEnum.VIDEO || familyType == FamilyTypeEnum.RADIO || familyType == FamilyTypeEnum.LIVRE

    /**
     * Content is dropped if the current child already has a slug value, and also if no child
     * matches the current family type.
     */
    override fun setContent(dto: ContentDto?) {
        val currentChildViewModel = findChildViewModel(currentFamilyType)
        val slug = currentChildViewModel?.contentSlugLiveData?.value
        if (slug != null) return

        if (currentChildViewModel != null) {
            selectChildContent(currentChildViewModel, dto)
        }
    }

    fun findChildViewModel(familyType: FamilyTypeEnum): FamilyHomeViewModel? {
        return childrenViewModels.find { it.familyType == familyType }
    }

    /**
     * Falls back to the first child's flow when no child has the requested type; with an empty
     * child list the index access throws IndexOutOfBoundsException.
     */
    fun getPagingFlow(familyType: FamilyTypeEnum): Flow<PagingData<UiState2>> =
        (findChildViewModel(familyType)?.getPagingFlow()) ?: childrenViewModels[0].getPagingFlow()

    override val familyType: FamilyTypeEnum get() = currentFamilyType

    fun logContentEvent(familyType: FamilyTypeEnum, dto: ContentDto?) {
        analyticsEventService.trackFamilyHome(familyType, dto)
    }

    /**
     * Updates the base, then the child, then analytics, each with the same dto; the event is
     * tagged with currentFamilyType, not the given child's type.
     */
    fun selectChildContent(currentChildViewModel: FamilyHomeViewModel, dto: ContentDto?) {
        super.setContent(dto)
        currentChildViewModel.setContent(dto)
        logContentEvent(currentFamilyType, dto)
    }

    override fun getPagingFlow(): Flow<PagingData<UiState2>> {
        val pagingFlow = getPagingFlow(currentFamilyType)
        return pagingFlow
    }

    override fun isBrowseStateEnabled(): Boolean {
        return true
    }

    /**
     * The key must match an enum constant name exactly: "VIDEO" selects VIDEO, while "video" makes
     * valueOf throw, yields null and leaves the current type unchanged. The base handler runs in
     * every case.
     */
    override fun onBrowseStateChanged(browseState: BrowseState) {
        val browseKey = browseState.browseKey
        val familyType = try {
            FamilyTypeEnum.valueOf(browseKey)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (familyType != null && isSupportedFamilyType(familyType)) {
            sanitizeFamilyType(familyType).also {
                currentFamilyType = it
                familyTypeLiveData.value = it
            }
        }
        super.onBrowseStateChanged(browseState)
    }

    /**
     * Copies the child's current content into the base only, without changing currentFamilyType or
     * logging; a missing child or null content does nothing.
     */
    override fun onFamilyTypeSelected(familyType: FamilyTypeEnum) {
        findChildViewModel(familyType)?.getContent()?.value?.also {
            super.setContent(it)
        }
    }

}
