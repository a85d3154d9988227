/*
 * Drives a media detail screen whose item type is chosen by subclasses. loadShow clears the
 * derived lists and binds the paging source to the inherited content, state and empty LiveData.
 * The base class then calls setContent, which keeps the item if it has type T, and setUiStates,
 * which spreads that kept item into advertisement, related contents, the media itself and extra
 * info. Title and season visibility are derived from mediaLiveData, so they update whenever the
 * media is set. Subclasses decide the season and related-content rules and handle episode
 * selection, the primary action and analytics.
 */
package app.ixtevia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.content3.IxteVia
import content.BaseSeasonDto
import app.feature.FeatureChecker
import app.features.LibraryFeature
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.multicontent.MultiContentViewModel
import app.page.content.CompleteInfoService
import time.Clock2 as Clock
import ads.AdSlotRenderer
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.getAutomaticColorRes
import exclusivecontent.ExclusiveContentService
import moreMenu.command.ShareCommand
import ui.state.ItemUiState2.AdItemUiState
import ui.state.ItemUiState
import ui.state.UiState

abstract class MediaDetailViewModel<T : IxteVia>(
    private val showPagingSource: IxteViaViewModel<T>,
    getCompleteInfoService: CompleteInfoService,
    lazyLoadContentUseCase: ContentLazyLoader,
    private val featureFlagService: FeatureChecker,
    exclusiveContentDialogService: ExclusiveContentService,
    private val multiContentStateMapper: ContentListUiStateMapper,
    shareCommand: ShareCommand,
    clock: Clock,
    configService: RemoteConfigSource,
    advertisementPositionResolver: LabelProvider,
    private val adManagerService: AdSlotRenderer
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    showPagingSource,
    getCompleteInfoService,
    configService,
    exclusiveContentDialogService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {

    /**
     * Holds the content from the latest setContent cast to T, and stays null when it is not a T;
     * setUiStates reads it, so setContent has to run first for a new item to be applied.
     */
    private var currentIncompleteMedia: T? = null

    val mediaLiveData = MutableLiveData<T>()

    private val titleLiveData: LiveData<String?> = mediaLiveData.map { ixteVia ->
        ixteVia?.title
    }

    fun getTitleLiveData() = titleLiveData

    /**
     * True when there is no season list. Otherwise the result depends on season 0: seasons 1 and 2
     * give true, while seasons 0 and 1 give showsSeasonsWithSeasonZero.
     */
    private val seasonsVisibleLiveData: LiveData<Boolean> = mediaLiveData.map {
        val seasons = it?.seasons?.contents
        seasons == null || if (seasons.any { it is BaseSeasonDto && it.seasonNumber == 0L }) {
            // A season 0 exists, so the seasons' visibility is decided by the subclass
            showsSeasonsWithSeasonZero
        } else {
            true
        }
    }

    fun getSeasonsVisibleLiveData() = seasonsVisibleLiveData

    val extraInfoLiveData = MutableLiveData<List<ItemUiState>>()

    val relatedContentsLiveData = MutableLiveData<List<UiState>>()
    val advertisementLiveData = MutableLiveData<AdItemUiState?>()
    fun getAdManagerService() = adManagerService

    abstract val canShowSeasons: Boolean
    abstract val canLoadRelated: Boolean
    abstract val showsSeasonsWithSeasonZero: Boolean

    fun loadShow(
        showId: String?,
        refresh: Boolean,
        persistData: Boolean
    ) {
        // Resetting both lists to null makes the not-loaded checks pass again, so the next
        // applyIxteVia rebuilds them for the new show instead of keeping the previous show's
        // items.
        clearRelatedContents()
        clearExtraInfo()
        showPagingSource.bindLiveData(
            contentDtoLiveData,
            stateLiveData, isEmptyLiveData, this, showId, canLoadRelated
        )
        updatePagingSource(showPagingSource, refresh, persistData)
    }

    /**
     * Gives an empty list when there is no media, no season list, or the entry at the position is
     * not a BaseSeasonDto. Otherwise, episode lists without contents are dropped and the rest get
     * the media's pfuId and colour.
     */
    fun getSeasonEpisodes(selectedSeasonPosition: Int): List<UiState> {
        return mediaLiveData.value?.let { ixteVia ->
            ixteVia.seasons?.contents?.get(selectedSeasonPosition)?.let { content ->
                if (content is BaseSeasonDto) {
                    multiContentStateMapper.createUiStates(
                        content.episodesLists
                            .filter { it.contents.isNotEmpty() }
                            .map {
                                ContentListUI(
                                    it.copy(pfuId = ixteVia.pfuId).withBase(it),
                                    getAutomaticColorRes(ixteVia)
                                )
                            }
                    )
                } else {
                    null
                }
            }
        } ?: emptyList()
    }

    /**
     * Keeps only ContentListDto entries, stamped with the media's pfuId, and gives an empty list
     * when the dto or its related contents are absent.
     */
    private fun buildRelatedItems(ixteViaDto: T?): List<UiState> {
        val pfuId = ixteViaDto?.pfuId ?: ""
        return ixteViaDto?.let { ixteVia ->
            ixteVia.relatedContents?.contents
                ?.filterIsInstance<ContentListDto>()
                ?.map {
                    ContentListUI(
                        it.copy(pfuId = pfuId).withBase(it),
                        getAutomaticColorRes(ixteVia)
                    )
                }
                ?.let { multiContentStateMapper.createUiStates(it) }
        } ?: mutableListOf()
    }

    /**
     * Null means not yet built for the current show, as distinct from an empty list; loadShow
     * resets these to null.
     */
    private fun isRelatedNotLoaded() = relatedContentsLiveData.value == null
    private fun isExtraInfoNotLoaded() = extraInfoLiveData.value == null

    private fun clearRelatedContents() {
        relatedContentsLiveData.value = null
    }

    private fun clearExtraInfo() {
        extraInfoLiveData.value = null
    }

    /**
     * With no advertisement the previous value stays; if the mapper's state is not an
     * AdItemUiState the value becomes null.
     */
    private fun loadAdvertisement(ixteViaDto: T?) {
        ixteViaDto?.advertisement?.let { advertisement ->
            advertisementLiveData.value =
                multiContentStateMapper.createSingleUiState(ContentListUI(advertisement, null)) as? AdItemUiState
        }
    }

    /**
     * Advertisement, related contents, media and extra info are set synchronously, but the
     * progress flag is posted, so it may change on a later main-thread pass.
     */
    private fun applyIxteVia(ixteViaDto: T?) {
        loadAdvertisement(ixteViaDto)
        loadRelatedContents(ixteViaDto)
        setIxteVia(ixteViaDto)
        loadExtraInfo(ixteViaDto)
        progressVisible.postValue(false)
    }

    private fun loadRelatedContents(ixteViaDto: T?) {
        // Related items are built at most once per loadShow, and only when the subclass allows
        // loading them.
        if (isRelatedNotLoaded() && canLoadRelated)
            ixteViaDto?.let {
                relatedContentsLiveData.value =
                    buildRelatedItems(it)
            }
    }

    private fun loadExtraInfo(ixteViaDto: T?) {
        // Extra info is built at most once per loadShow, from the dto passed in rather than from
        // mediaLiveData.
        if (isExtraInfoNotLoaded())
            ixteViaDto?.let {
                extraInfoLiveData.value = MediaDetailsFormatter.buildEpisodeStates(
                    it, multiContentStateMapper
                )
            }
    }

    abstract fun onEpisodeSelected(episodeId: String)

    abstract fun onPrimaryAction()

    override fun setContent(content: ContentDto?) {
        super.setContent(content)
        currentIncompleteMedia = content as? T?
    }

    override fun setUiStates(uiItemStates: List<UiState>?) {
        super.setUiStates(uiItemStates)
        // Runs after the base class has handled the states; with no kept item, only the progress
        // indicator is hidden.
        applyIxteVia(currentIncompleteMedia)
    }

    abstract fun trackAnalytics(analyticsDto: AnalyticsDto)

    open fun setIxteVia(ixteViaDto: T?) {
        // A null dto leaves the current media and everything derived from it unchanged.
        ixteViaDto?.let { mediaLiveData.value = it }
    }

    /**
     * Indicates if the feature flag for the current typology is enabled
     */
    fun isTypologyFlagEnabled(): Boolean {
        // Returns false when there is no media or it has no typology; otherwise it checks the
        // LibraryFeature for that typology.
        mediaLiveData.value?.typology?.let {
            return featureFlagService.isFeatureEnabled(LibraryFeature(it))
        }
        return false
    }

    companion object
}
