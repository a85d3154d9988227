/*
 * Drives a paged list of UI states for a content screen and overlays states that arrive later,
 * from reference-entity resolution and complete-info fetches. The pager built from the current
 * paging source is combined with two state flows. On each emission the page is re-mapped so any
 * item whose id has a stored override is replaced by it. The class also keeps the screen's own
 * content, merging associated entities from later pages into the first one, and links the
 * browse-state and refresh-state services to loadingLiveData. updatedUiStates is lateinit, so it
 * must be assigned, usually through updatePagingSource or createPagingUpdatedFlow, before it is
 * read, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.multicontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import browse.BrowseStateService
import app.browse.RefreshStateService
import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import moreMenu.command.CommandConfiguration
import moreMenu.command.ShareCommand
import app.config3.RemoteConfigSource
import app.page.content.BaseMultiContentViewModel
import app.page.content.CompleteInfoService
import app.page.content.ContentListTransformer
import exclusivecontent.ExclusiveContentService
import app.content3.ExtraData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.content.uistate.ContentListUiStateMapper
import app.paging.PagingViewModel
import media.reference.ReferenceEntitiesDataSource
import time.Clock2
import ui.state.CardPresenter
import ui.state.ContainerUiState.CarouselUiState
import ui.state.ContainerUiState.ComboUiState
import ui.state.UiState2

/**
 * Every use of the nullable services goes through a safe call, so passing null just turns the
 * matching feature into a no-op.
 */
abstract class MultiContentViewModel(
    private val lazyLoadContentUseCase: ContentLazyLoader,
    pagingSource: BaseMultiContentViewModel,
    private val getCompleteInfoService: CompleteInfoService,
    private val configService: RemoteConfigSource,
    exclusiveContentDialogService: ExclusiveContentService? = null,
    private val browseStateService: BrowseStateService? = null,
    private val refreshStateService: RefreshStateService? = null,
    private val referenceEntitiesDataSource: ReferenceEntitiesDataSource? = null,
    private val multiContentStateMapper: ContentListUiStateMapper? = null,
    shareCommand: ShareCommand,
    val clock: Clock2,
    val advertisementPositionResolver: LabelProvider
) : PagingViewModel<UiState2>(exclusiveContentDialogService), ContentListTransformer {

    /**
     * The constructor parameter is stored under another name so the public shareCommand property
     * can expose the shared content as LiveData.
     */
    private val contentShareCommand = shareCommand
    private val _shareCommand: MutableLiveData<ContentDto?> = MutableLiveData()

    /**
     * The content the user asked to share, for the screen to check before it becomes the current content.
     */
    val shareCommand: LiveData<ContentDto?>
        get() = _shareCommand

    /**
     * Both jobs are kept so a repeated startListening cancels the previous collector first, rather
     * than leaving two collectors running on the same flow.
     */
    private var browseStateJob: Job? = null
    private var refreshStateJob: Job? = null
    private val isEnabled = true
    /**
     * Only the first content stored here is kept; later contents contribute just their associated
     * entities, through mergeAssociatedEntities.
     */
    private var currentContent: ContentDto? = null
    val content: ContentDto?
        get() = currentContent
    /**
     * Snapshot of the shown states that resolved references are matched against; while it is null,
     * resolution results are dropped.
     */
    private var cachedUiStates: MutableList<UiState2>? = null
    private var contentSlug: String? = null
    var pagingSource: BaseMultiContentViewModel = pagingSource
        private set
    val stateLiveData: MutableLiveData<List<UiState2>> = MutableLiveData()
    val configKey = configService.appConfig.appId
    private val _contentSlugLiveData: MutableLiveData<String> = MutableLiveData()
    val contentSlugLiveData: LiveData<String>
        get() = _contentSlugLiveData
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isEmptyLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The screen's own content, as its first page brings it.
     */
    protected val contentDtoLiveData: MutableLiveData<ContentDto?> = MutableLiveData()
    /**
     * Override states keyed by id. Both writers remove or replace an existing entry with the same
     * id, so each id appears at most once.
     */
    private val multiContentStates: MutableList<UiState2> = mutableListOf()
    /**
     * These two flows only act as triggers for combine, and each emits a one-item list with the
     * changed state. A StateFlow skips a value equal to its current one.
     */
    private val multiContentStatesFlow: MutableStateFlow<List<UiState2>> = MutableStateFlow(emptyList())
    private val multiContentUpdatesFlow: MutableStateFlow<List<UiState2>> = MutableStateFlow(emptyList())
    private lateinit var _updatedMultiContentUiStates: Flow<PagingData<UiState2>>
    var updatedUiStates: Flow<PagingData<UiState2>>
        get() = _updatedMultiContentUiStates
        set(value) {
            _updatedMultiContentUiStates = value
        }
    /**
     * Passed to the UI-state mapper, and it keeps the loading indicator off during refreshes.
     */
    var hasStickyContent = false
    var hasMorePages = false
    val cacheTime = configService.appConfig.contentRefreshDurationMs

    /**
     * Both collectors start at construction, so complete-info results are recorded even before the
     * first page is collected.
     */
    init {
        observeReferenceEntitiesResolution()
        observeCompleteInfoFetch()
    }

    private fun storeContent(content: ContentDto?) {
        if (this.currentContent == null) {
            this.currentContent = content
        } else {
            mergeAssociatedEntities(content)
        }
    }

    /**
     * A null slug keeps the stored contentSlug but publishes "". For example, stored "a" and
     * incoming null leaves contentSlug as "a" while the LiveData becomes "".
     */
    private fun setContentSlug(contentSlug: String?) {
        contentSlug?.let {
            this.contentSlug = it
        }
        if (_contentSlugLiveData.value != contentSlug) {
            _contentSlugLiveData.value = contentSlug ?: ""
        }
    }

    /**
     * Appends incoming entities whose slug is not already present and keeps the existing order, so
     * current [a, b] plus incoming [b, c] gives [a, b, c]. If the current content has no
     * associated entities list, nothing changes.
     */
    private fun mergeAssociatedEntities(content: ContentDto?) {
        val currentAssociatedEntities = this.currentContent?.associatedEntities?.toMutableList()
        content?.associatedEntities?.also { associatedEntities ->
            currentAssociatedEntities?.addAll(
                    associatedEntities.filter {
                        currentAssociatedEntities.firstOrNull { ae -> ae.slug == it.slug } == null
                    }
            )
        }
        currentAssociatedEntities?.run { this@MultiContentViewModel.currentContent?.associatedEntities = this }
    }

    open fun setUiStates(states: List<UiState2>?) {
        cachedUiStates = states?.toMutableList()
    }

    open fun setContent(content: ContentDto?) {
        storeContent(content)
        setContentSlug(content?.contentSlug)
    }

    open val familyType: FamilyTypeEnum
        get() = FamilyTypeEnum.UNKNOWN

    open val browseKey: String
        get() = ""

    open fun showsShareButton(): Boolean {
        return false
    }

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collecting again reuses them instead
     * of reloading. The factory reads the pagingSource property each time it runs, so a source
     * swapped in later is used by the next generation.
     */
    private fun createMultiContentPager(): Flow<PagingData<UiState2>> {
        return Pager(pagingSource.pagingConfig, null) { pagingSource }
            .flow
            .cachedIn(viewModelScope)
    }

    /**
     * For containers, the image comes from the first item only, and only when that item is a
     * CardPresenter; otherwise the result is null.
     */
    private fun resolveImage(item: UiState2): ExtraData? {
        return when (item) {
            is ComboUiState -> (item.items.firstOrNull() as? CardPresenter)?.extraData
            is CarouselUiState -> (item.items.firstOrNull() as? CardPresenter)?.extraData
            is CardPresenter -> (item as CardPresenter).extraData
            else -> null
        }
    }

    /**
     * Replaces in place so an existing override keeps its position. Otherwise the state is
     * appended, then announced to trigger the combined flow.
     */
    private suspend fun addOrReplaceState(state: UiState2) {
        val index = multiContentStates.indexOfFirst { uiState ->
            uiState.id == state.id
        }
        if(index > -1) {
            multiContentStates[index] = state
        } else {
            multiContentStates.add(state)
        }
        multiContentStatesFlow.emit(listOf(state))
    }

    /**
     * True when the item is a card or a container holding at least one card; any other state is
     * never rebuilt from a resolved reference.
     */
    private fun hasReferenceItem(item: UiState2): Boolean {
        when (item) {
            is CardPresenter -> {
                return true
            }
            is ComboUiState -> {
                return item.items.any { it is CardPresenter }
            }
            is CarouselUiState -> {
                return item.items.any { it is CardPresenter }
            }
        }
        return false
    }

    /**
     * Finds the cached state whose id equals the resolved content's id and builds a new state at
     * that state's index. A ContentListDto goes through the list mapper, and a carousel keeps its
     * own presentation format. Any other content goes through the per-content mapper. The new
     * state is written into the cache and stored as an override. The refresh token is the current
     * clock time, so each rebuild carries a fresh token.
     */
    private suspend fun buildStateFromResolvedReference(contentDto: ContentDto) {
        var uiStatesWithUpdates = cachedUiStates ?: return
        val existingItem = uiStatesWithUpdates.firstOrNull { it.id == contentDto.id } ?: return
        if(!hasReferenceItem(existingItem)) {
            return
        }
        val position = uiStatesWithUpdates.indexOf(existingItem)
        if (position > -1) {
            val refreshToken = clock.currentTimeMillis()
            val updatedState = if (contentDto is ContentListDto) {
                val transformedUiState = multiContentStateMapper?.createSingleUiState(
                    ContentListUI(
                        (existingItem as? CarouselUiState)?.let {
                            contentDto.copy(
                                presentationFormat = it.presentationFormatEnum
                            ).withBase(contentDto)
                        } ?: contentDto,
                        null,
                        showsShareButton()
                    ),
                    position,
                    resolveImage(existingItem),
                    refreshToken,
                    hasStickyContent
                )
                transformedUiState
            } else {
                multiContentStateMapper?.createUiStateForContent(
                    existingItem,
                    contentDto,
                    position,
                    showsShareButton(),
                    resolveImage(existingItem),
                    refreshToken,
                    hasStickyContent
                )
            }
            // A null mapper or mapper result leaves the cache and overrides unchanged.
            updatedState?.let {
                uiStatesWithUpdates[position] = updatedState
                addOrReplaceState(updatedState)
            }
        }
    }

    private suspend fun fetchAssociatedEntities(contentLists: List<ContentListDto>?) =
        lazyLoadContentUseCase.loadContent(contentLists, viewModelScope)

    open fun onFamilyTypeSelected(familyType: FamilyTypeEnum) {
    }

    /**
     * The source is always replaced, but the pager and combined flow are rebuilt only when
     * needsRefresh(refresh, persistData) returns true.
     */
    fun updatePagingSource(
        pagingSource: BaseMultiContentViewModel,
        refresh: Boolean,
        persistData: Boolean
    ) {
        this.pagingSource = pagingSource
        if (needsRefresh(refresh, persistData)) {
            _pagingFlow = createMultiContentPager()
            createPagingUpdatedFlow()
        }
    }

    fun startListening() {
        listenToBrowseState()
        listenToRefreshState()
    }

    /**
     * Only events whose key matches the family type's value or browseKey reach
     * onBrowseStateChanged.
     */
    private fun listenToBrowseState() {
        browseStateJob?.cancel()
        browseStateJob = viewModelScope.launch {
            browseStateService?.stateFlow?.collect { browseState ->
                if (browseState.browseKey == familyType.value || browseState.browseKey == browseKey) {
                    onBrowseStateChanged(browseState)
                }
            }
        }
    }

    /**
     * With browse state disabled, the default, any matching event stops refreshing and clears the
     * loading flag.
     */
    open fun onBrowseStateChanged(browseState: BrowseState) {
        if (isBrowseStateEnabled()) {
            refreshStateService?.start(
                browseStateKey = browseState.browseKey,
                lastSavedTime = browseState.lastSavedTime,
                scope = viewModelScope
            )
        } else {
            refreshStateService?.stop()
            loadingLiveData.value = false
        }
    }

    /**
     * Starts only when loading is explicitly false; a LiveData that was never set holds null and
     * blocks the start. The key is the family type's value unless it is UNKNOWN, then browseKey. A
     * missing saved time falls back to 0.
     */
    open fun refreshBrowseState() {
        if (isBrowseStateEnabled() && loadingLiveData.value == false) {
            val familyType = familyType
            var browseKey = browseKey
            val lastSavedTime: Long = if (familyType != FamilyTypeEnum.UNKNOWN) {
                browseStateService?.getTime(familyType) ?: 0L
            } else if (browseKey.isNotBlank()) {
                browseStateService?.getTime(browseKey) ?: 0L
            } else {
                browseKey = ""
                0L
            }

            refreshStateService?.start(
                browseStateKey = if (familyType != FamilyTypeEnum.UNKNOWN) {
                    familyType.value
                } else {
                    browseKey
                },
                lastSavedTime = lastSavedTime,
                scope = viewModelScope
            )
        }
    }

    /**
     * Subclasses override this to turn on browse-state refreshing; with false, refreshBrowseState
     * and stopRefreshing do nothing.
     */
    open fun isBrowseStateEnabled() = false

    /**
     * Sets the loading flag for matching refresh events; it is true only when browse state is
     * enabled and there is no sticky content.
     */
    private fun listenToRefreshState() {
        refreshStateJob?.cancel()
        refreshStateJob = viewModelScope.launch {
            refreshStateService?.stateFlow?.collect {
                if (it.refreshKey == familyType.value || it.refreshKey == browseKey) {
                    // A refresh never shows the loading indicator while there is sticky content.
                    loadingLiveData.value = isBrowseStateEnabled() && !hasStickyContent
                }
            }
        }
    }

    /**
     * Each list is handed to the lazy loader with viewModelScope, and its result is returned
     * unchanged.
     */
    override suspend fun transform(listToTransform: List<ContentListDto>?): List<ContentListDto>? {
        return fetchAssociatedEntities(listToTransform)
    }

    open fun stopRefreshing() {
        if (isBrowseStateEnabled()) {
            refreshStateService?.stop()
        }
    }

    /**
     * Unlike addOrReplaceState, this moves the state to the end. Position does not matter to the
     * overlay, which looks states up by id.
     */
    private suspend fun replaceState(multiContentUiState: UiState2) {
        multiContentStates.firstOrNull { uiState ->
            uiState.id == multiContentUiState.id
        }?.let {
            multiContentStates.remove(it)
        }
        multiContentStates.add(multiContentUiState)
        multiContentUpdatesFlow.emit(listOf(multiContentUiState))
    }

    /**
     * Every state the complete-info service emits becomes an override, whether or not its id is on
     * the current page.
     */
    private fun observeCompleteInfoFetch() {
        viewModelScope.launch {
            getCompleteInfoService.completeInfoFlow.collect {
                replaceState(it)
            }
        }
    }

    private fun observeReferenceEntitiesResolution() {
        viewModelScope.launch {
            referenceEntitiesDataSource?.observeContent()?.collect { content ->
                buildStateFromResolvedReference(content)
            }
        }
    }

    // Overlays the latest updated states on top of the paged states whenever any source emits
    fun createPagingUpdatedFlow() {
        // combine waits for one value from each flow, and the two state flows start with
        // emptyList, so pages pass through at once. Each item is then swapped for the first
        // override with its id, read from multiContentStates when the map runs.
        updatedUiStates =
            combine(_pagingFlow, multiContentStatesFlow, multiContentUpdatesFlow) { value: PagingData<UiState2>, _, _ ->
                value.map { uiState ->
                    multiContentStates.firstOrNull { it.id == uiState.id } ?: uiState
                }
            }
    }

    /**
     * The service is prepared synchronously before the fetch is launched; its result comes back
     * through completeInfoFlow.
     */
    fun onCompleteInfoFetchNeeded(multiContentUiState: UiState2) {
        getCompleteInfoService.prepare(viewModelScope)
        viewModelScope.launch {
            getCompleteInfoService.fetch(multiContentUiState)
        }
    }

    /**
     * The resolved content arrives later through observeContent and is applied by
     * buildStateFromResolvedReference.
     */
    fun onReferenceResolutionNeeded(itemId: String){
        viewModelScope.launch {
            referenceEntitiesDataSource?.resolveReferenceDtoIds(listOf(itemId))
        }
    }

    fun shareContent(contentDto: ContentDto) {
        contentShareCommand.execute(CommandConfiguration(contentDto, coroutineScope = viewModelScope))
    }

    /**
     * Exposes contentDtoLiveData read-only; this class never writes to it, so subclasses must post
     * the content.
     */
    fun getContent(): LiveData<ContentDto?> = contentDtoLiveData

    /**
     * Shares the content and tells the screen which content it was.
     */
    fun share(contentDto: ContentDto) {
        // The LiveData is set before the command runs, so observers see the content even if the
        // command fails.
        _shareCommand.value = contentDto
        shareContent(contentDto)
    }

    /**
     * The browse-state refresh runs only while the screen is shown.
     */
    fun onScreenPaused() {
        stopRefreshing()
    }

    /**
     * Resumes the browse-state refresh only when browse state is enabled and loading is false.
     */
    fun onScreenResumed() {
        refreshBrowseState()
    }
}
