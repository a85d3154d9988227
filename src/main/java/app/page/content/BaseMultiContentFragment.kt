/*
 * Shows a paged multi-content feed in one RecyclerView, whose ConcatAdapter joins a header
 * adapter, the paged screen adapter and a footer adapter. onViewCreated wires everything in a
 * fixed order: toolbar, navigator, list choice and scroll listener, swipe refresh, adapters,
 * observers, then the first load. Every load goes through loadFamilyContent, which either fetches
 * fresh data through the subclass's loadFamilyData or switches the family type in the view model.
 * It then restarts the two collectors that feed the screen adapter. Scroll position is saved on
 * pause or on refresh(true) and restored by an adapter data observer once new items are inserted.
 */
package app.page.content

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import com.sydarix.qub.toolbox.Event2
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.multicontent.seeAll.ExtraSpaceLinearLayoutManager
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import com.sydarix.qub.toolbox.showErrorIfNotHandled
import app.multicontent.MultiContentViewModel
import app.multicontent.ui.CarouselOverlayClickListener
import app.navigation.click.ContentClickListener
import app.clicks.MultiContentAdapter
import screen.ItemSizeCalculator
import app.clicks.MultiContentSeeAllListener
import app.connection.ToolboxHolder
import app.errors.MessageException
import app.moremenu.MoreMenuFragment
import app.player.viewmodel.PlayerSharedViewModel
import app.ui.binding.MultiContentBinding
import app.ui.decoration.AdapterGroupDecoration
import app.ui.utils.fadeIn
import app.ui.utils.slideOutUp
import app.ui.utils.getFractionValue
import ui.ext.removeItemDecorations
import content.holder.ContentAdapter
import content.holder.SingleContentAdapter as DefaultHeaderAdapter
import feedadapter.ContentListAdapter
import feedadapter.FeedAdapter as DefaultFooterAdapter
import navigation.NavigationStepHandler
import navigation.StepData
import navigation.handleStep
import app.page.LinkFactory
import refresh.RefreshListener
import ui.state.UiState2 as MultiContentUiState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.SpacingItemDecoration

abstract class BaseMultiContentFragment : MoreMenuFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every view getter below returns null
     * outside the view's lifetime.
     */
    private var binding: MultiContentBinding? = null
    /**
     * Chosen in setupRecyclerScrollListener from either the swipe-refresh list or the plain list,
     * depending on pullToRefreshEnabled.
     */
    open var recyclerView: RecyclerView? = null

    /**
     * Assigned by setupNavigator, which onViewCreated runs before setupRecyclerView hands it to
     * the screen adapter.
     */
    lateinit var navigator: ContentClickListener
    lateinit var multiContentHeaderAdapter: ContentAdapter
    /**
     * Created in setupRecyclerView, so showError, loadContent and onConfigurationChanged must not
     * run before it or the lateinit access throws.
     */
    lateinit var multiContentScreenAdapter: MultiContentAdapter
    lateinit var multiContentFooterAdapter: ContentListAdapter

    open val viewModel: MultiContentViewModel by viewModel()

    val mediaRepository: PlayerSharedViewModel by inject()

    /**
     * Holds the layout manager state written by saveLayoutState; it stays set after a restore, so
     * a later load can restore it again.
     */
    private var savedLayoutState: Parcelable? = null
    /**
     * Armed by onMultiContentLoaded only when a saved state exists, and cleared by the first item
     * insertion that follows.
     */
    private var pendingRestore: Boolean = false

    private var selectedContentAlias: String? = null
    private var parentAlias: String? = null

    private var contentType: String? = null
    private var familyType: FamilyTypeEnum = FamilyTypeEnum.MUSIQUE
    private var pageType: PageTypeEnum = PageTypeEnum.HOMEPAGE

    open val pullToRefreshEnabled = true
    open val persistDataEnabled = true
    open val spacingEnabled = true
    open val reloadOnConfigurationChange = false

    private var lastClickTime = 0L

    /**
     * Starts at RecyclerView.NO_POSITION (-1), so the first downward scroll is what enables the
     * show-button branch in the scroll listener.
     */
    private var scrollOffset = RecyclerView.NO_POSITION

    /**
     * Both jobs are kept so that a new load cancels the previous collector instead of adding a
     * second one feeding the same adapter.
     */
    private var pagingJob: Job? = null
    private var updatedStatesJob: Job? = null

    val stepClickListener: NavigationStepHandler = object : NavigationStepHandler {
        override fun handleStep(stepData: StepData) {
            val now = System.currentTimeMillis()
            // Ignores clicks that come within 600 ms of the previous handled one
            if (now - lastClickTime > 600) {
                lastClickTime = now
                // With these named arguments, this call goes to the imported top-level handleStep
                // rather than recursing into this override.
                handleStep(
                    stepData = stepData,
                    activity = activity,
                    playerViewModel = mediaRepository,
                    navController = findNavController(),
                    contentDto = viewModel.content
                )
            }
        }
    }

    /**
     * Both clicks set hasMorePages before navigating away, so onResume refreshes the feed once the
     * user comes back.
     */
    private val actionListener = object : CarouselOverlayClickListener {
        override fun onNoProgressClick() {
            viewModel.hasMorePages = true
            val dest = LinkFactory.createLink(
                viewModel.configKey,
                linkType = "EMISSIONS",
            )
            findNavController().navigate(dest)
        }

        override fun onNotConnectedClick() {
            viewModel.hasMorePages = true
            val dest = ToolboxHolder.Companion.getToolbox()
            findNavController().navigate(dest)
        }
    }

    /**
     * Called from onContentClick by position; that listener lists title before slug while this
     * signature lists slug first, and the call swaps them to match.
     */
    abstract fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    )

    abstract fun createNavigator(): ContentClickListener

    /**
     * Invoked only when shouldLoadFresh returns true; otherwise the view model only switches
     * family type.
     */
    abstract fun loadFamilyData(refresh: Boolean, persistData: Boolean)

    /**
     * Overrides that replace this should still start the view-state, content and error observers,
     * or the list, the dialogs and the error screen stop updating.
     */
    open fun observeViewModel() {
        observeViewStates()
        observeContentStates()
        observeErrors()
    }

    private fun observeContentStates() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { contentStates ->
            onMultiContentLoaded(contentStates)
        }

        // Each content update may show the exclusive-content popup and is then handed back to the
        // view model through onShare.
        viewModel.getContent().observe(viewLifecycleOwner) { dto ->
            viewModel.showExclusiveContentPopupDialogIfNecessary(dto)
            onShare(dto)
        }
    }

    private fun observeErrors() {
        // Acts only on unhandled events. A MessageException is also shown through
        // showErrorIfNotHandled, and the Exception() fallback keeps showError running if the
        // content was already consumed.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorEvent: Event2<out Exception?> ->
            if (!errorEvent.hasBeenHandled) {
                if (errorEvent.peekContent() is MessageException) {
                    showErrorIfNotHandled(context, errorEvent)
                }
                showError(errorEvent.getContentIfNotHandled() ?: Exception())
                getSwipeRefreshView()?.stopRefreshing()
            }
        }
    }

    /**
     * Shows the error layout and empties the screen adapter, so no stale items remain under it.
     */
    open fun showError(e: Exception) {
        getErrorLayout()?.visibility = View.VISIBLE
        multiContentScreenAdapter.submitData(lifecycle, emptyList())
    }

    /**
     * Progress hides the list entirely. When refreshing ends, the list is made visible again
     * whatever progressVisible last said.
     */
    open fun observeViewStates() {
        viewModel.progressVisible.observe(viewLifecycleOwner) {
            if (it) {
                recyclerView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
            }
        }
        viewModel.refreshingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                getLoadingLayout()?.visibility = View.VISIBLE
            } else {
                recyclerView?.visibility = View.VISIBLE
                getLoadingLayout()?.visibility = View.GONE
            }
        }
    }

    /**
     * Each change resets scrollOffset to NO_POSITION, so the scroll listener waits for a fresh
     * downward scroll before it toggles the button again.
     */
    fun observeLoadingState() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            resetScrollOffset()

            if (it) {
                showRefreshButton()
            } else {
                hideRefreshButton()
            }
        }
    }

    private fun resetScrollOffset() {
        scrollOffset = RecyclerView.NO_POSITION
    }

    /**
     * The visibility check stops the fade-in from replaying while the button is already shown;
     * hideRefreshButton guards the slide-out the same way.
     */
    private fun showRefreshButton() {
        if (getRefreshButton()?.visibility != View.VISIBLE) {
            getRefreshButton()?.fadeIn()
        }
    }

    private fun hideRefreshButton() {
        if (getRefreshButton()?.visibility == View.VISIBLE) {
            getRefreshButton()?.slideOutUp()
        }
    }

    /**
     * Collects only while started and posts each PagingData to the RecyclerView's queue, so
     * submission runs after the current frame. If the list is gone, the update is dropped.
     */
    private fun observeUpdatedMultiContentStates() {
        updatedStatesJob?.cancel()
        updatedStatesJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.updatedUiStates.collect { pagingData ->
                recyclerView?.post {
                    multiContentScreenAdapter.submitData(lifecycle, pagingData)
                }
            }
        }
    }

    /**
     * Needs recyclerView and navigator to be set already. It builds all three adapters, then
     * attaches the concatenated adapter with the custom linear layout manager.
     */
    open fun setupRecyclerView() {
        multiContentHeaderAdapter = createHeaderAdapter()
        multiContentScreenAdapter = createScreenAdapter()
        multiContentFooterAdapter = createFooterAdapter()

        val concatAdapter = createConcatAdapter()

        multiContentScreenAdapter.navigator = navigator
        recyclerView?.run {
            setHasFixedSize(true)
            layoutManager = ExtraSpaceLinearLayoutManager(this@BaseMultiContentFragment.context)
            adapter = concatAdapter
        }

        multiContentScreenAdapter.seeAllListener = object : MultiContentSeeAllListener {
            override fun onSeeAllClick(familyPosition: Int) {
                onPositionChanged(familyPosition, getFamilyType())
            }

            override fun onContentClick(
                contentAlias: String,
                parentAlias: String,
                title: String,
                slug: String,
                owner: String,
                mediaType: String
            ) {
                navigateToContent(contentAlias, parentAlias, slug, title, owner, mediaType)
            }
        }
    }

    /**
     * Pushes the states into the view model and invalidates decorations, because the group
     * decoration depends on the adapters' current contents.
     */
    fun onMultiContentLoaded(contentStates: List<MultiContentUiState>?) {
        viewModel.setUiStates(contentStates)
        if (savedLayoutState != null) pendingRestore = true
        recyclerView?.invalidateItemDecorations()
    }

    fun onShare(dto: ContentDto?) {
        viewModel.setContent(dto)
    }

    /**
     * Adapter order fixes the positions: header items first, then the paged content, then the
     * footer.
     */
    private fun createConcatAdapter(): ConcatAdapter {
        val concatAdapter = ConcatAdapter(multiContentHeaderAdapter, multiContentScreenAdapter, multiContentFooterAdapter)
        // Restores the saved scroll position once new items have arrived
        concatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // The restore is posted so it runs after the inserted items are laid out. The flag
                // is cleared at once, so only the first insertion batch after a load restores.
                if (pendingRestore) {
                    recyclerView?.post {
                        savedLayoutState?.let { state ->
                            recyclerView?.layoutManager?.onRestoreInstanceState(state)
                        }
                    }
                    pendingRestore = false
                }
            }
        })
        return concatAdapter
    }

    /**
     * Detail types show the selected alias as title, catch-up and search suggestions leave the
     * toolbar untouched, and any other or null type hides the action bar.
     */
    private fun configureToolbarForContent() {
        when (getContentType()) {
            MultiContentTypeEnum.CHANNEL_DETAILS.value,
            MultiContentTypeEnum.ARTIST_DETAILS.value,
            MultiContentTypeEnum.ARTIST_ADD_TO_PLAYLIST.value,
            MultiContentTypeEnum.VIDEO_PARENT_DETAILS.value,
            MultiContentTypeEnum.AUDIO_SHOW_DETAILS.value,
            MultiContentTypeEnum.GENRE_DETAILS.value -> setTitle(getSelectedContentAlias())

            MultiContentTypeEnum.CATCH_UP_CONTENT.value, MultiContentTypeEnum.SEARCH_SUGGESTIONS.value -> {
                return
            }

            else -> resetToolbar()
        }
    }

    fun resetToolbar() {
        // Animation is disabled first so the hide takes effect without a transition.
        actionBar?.setShowHideAnimationEnabled(false)
        actionBar?.hide()
    }

    private fun setupNavigator() {
        navigator = createNavigator()
    }

    /**
     * Pull-to-refresh calls refresh(false), which drops the saved scroll state so the reloaded
     * list starts at the top.
     */
    private fun setupSwipeRefresh() {
        if (pullToRefreshEnabled) {
            getSwipeRefreshView()?.setListener(object : RefreshListener {
                override fun onRefresh() {
                    refresh(false)
                }
            })
        }
    }

    open fun setupFooterButton() {
        // Uses the default refresh(true), so the scroll position is saved before reloading.
        getErrorRetryButton()?.setOnClickListener { refresh() }
    }

    open fun setupViews(view: View, savedInstanceState: Bundle?) {
        getRefreshButton()?.setOnClickListener { refresh(false) }
    }

    /**
     * Existing decorations are removed first so repeated calls do not stack spacing. The group
     * decoration reads the adapters lazily and assumes the attached adapter is a ConcatAdapter.
     */
    private fun setupItemDecorations() {
        recyclerView?.run {
            removeItemDecorations()
            val groupItemDecorator = AdapterGroupDecoration {
                (this@run.adapter as ConcatAdapter).adapters
            }
            addItemDecoration(groupItemDecorator)
            addItemDecoration(SpaceItemDecoration(context, R.dimen.multi_content_vertical_spacing, spacingEnabled))
        }
    }

    open fun setupRecyclerScrollListener() {
        // This is where recyclerView is chosen; onDestroyView clears it. It must run before setupRecyclerView,
        // which installs the adapter on it.
        recyclerView = if (pullToRefreshEnabled) getSwipeRecyclerView() else getContentRecyclerView()

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: after a reset, dy = 12 sets scrollOffset to 12 and hides the button; a
                // later dy = -5 while loading is true sets it to -5 and shows the button.
                if (dy < 0 && scrollOffset > 0 && viewModel.loadingLiveData.value == true) {
                    scrollOffset = dy
                    showRefreshButton()
                } else if (dy > 0 && scrollOffset < 0) {
                    scrollOffset = dy
                    hideRefreshButton()
                }
            }
        })
        setupItemDecorations()
    }

    /**
     * The lambdas are evaluated on each use, so the width is read fresh; it is 0 before
     * measurement or once recyclerView is null.
     */
    private fun createItemSizeCalculator(): ItemSizeCalculator {
        return ItemSizeCalculator(
            screenWidth = { recyclerView?.measuredWidth ?: 0 },
            oneItemSpan = {
                requireContext().resources.getFractionValue(
                    R.fraction.multiContentOneItemMarginPercent
                )
            },
            comboMarginPercent = {
                requireContext().resources.getFractionValue(
                    R.fraction.multiContentComboMarginPercent
                )
            }
        )
    }

    /**
     * Always reloads with refresh = true; the flag only decides whether the scroll position is
     * kept (true) or discarded (false, as with pull-to-refresh).
     */
    open fun refresh(shouldRefresh: Boolean = true) {
        if (shouldRefresh) saveLayoutState() else clearSavedLayoutState()
        loadContent(getFamilyType(), true, persistDataEnabled)
    }

    /**
     * Records the family type and empties the list before loading, so items from the previous
     * family are not shown meanwhile.
     */
    open fun loadContent(familyType: FamilyTypeEnum, refresh: Boolean, persistData: Boolean) {
        setFamilyType(familyType)
        multiContentScreenAdapter.submitData(lifecycle, emptyList())
        loadFamilyContent(familyType, refresh, persistData)
    }

    private fun saveLayoutState() {
        savedLayoutState = recyclerView?.layoutManager?.onSaveInstanceState()
    }

    private fun clearSavedLayoutState() {
        savedLayoutState = null
    }

    /**
     * A null position scrolls to the top. Otherwise it scrolls only when the list has items, and
     * itemCount is -1 when no adapter is set. Example: 10 items and position 3 scrolls; 0 items
     * does nothing.
     */
    fun scrollToItem(position: Int?) {
        if (position != null) {
            val itemCount = recyclerView?.adapter?.itemCount ?: -1
            if (itemCount > 0 && position <= itemCount) {
                recyclerView?.layoutManager?.scrollToPosition(position)
            }
        } else {
            scrollToTop()
        }
    }

    /**
     * Goes through scrollToItem(0), so it does nothing while the list is empty.
     */
    fun scrollToTop() {
        scrollToItem(0)
    }

    /**
     * Hook for see-all clicks; it receives the family position and the current family type.
     */
    open fun onPositionChanged(position: Int, familyType: FamilyTypeEnum) {
        // No implementation needed
    }

    /**
     * After deciding between a fresh fetch and a family switch, both collectors are restarted. The
     * swipe spinner is stopped as soon as the load has been started.
     */
    private fun loadFamilyContent(familyType: FamilyTypeEnum, refresh: Boolean, persistData: Boolean) {
        hideErrorLayout(familyType, refresh, persistData)
        if (shouldLoadFresh(familyType, refresh, persistData)) {
            loadFamilyData(refresh, persistData)
        } else {
            updateFamilyType(familyType)
        }
        observePaging(familyType)
        observeUpdatedMultiContentStates()
        stopRefreshing()
    }

    open fun hideErrorLayout(familyType: FamilyTypeEnum, refresh: Boolean, persistData: Boolean) {
        getErrorLayout()?.visibility = View.GONE
    }

    /**
     * Decides from the view model's needsRefresh only; familyType is passed so that overrides can
     * use it.
     */
    open fun shouldLoadFresh(
        familyType: FamilyTypeEnum,
        refresh: Boolean,
        persistData: Boolean
    ): Boolean {
        return viewModel.needsRefresh(refresh, persistData)
    }

    open fun updateFamilyType(familyType: FamilyTypeEnum) {
        viewModel.onFamilyTypeSelected(familyType)
    }

    /**
     * Cancels the previous paging collector first, so two flows never submit into the same
     * adapter.
     */
    open fun observePaging(familyType: FamilyTypeEnum) {
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getPagingFlow().collect { pagingData ->
                multiContentScreenAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }
        }
    }

    open fun stopRefreshing() {
        getSwipeRefreshView()?.stopRefreshing()
    }

    open fun createHeaderAdapter(): ContentAdapter {
        return DefaultHeaderAdapter()
    }

    /**
     * Uses viewLifecycleOwner and parentFragmentManager, so it must run while the view exists; in
     * this class it is reached from onViewCreated.
     */
    fun createScreenAdapter(): MultiContentAdapter {
        return MultiContentAdapter(
            context = context,
            loadStateListener = viewModel.loadStateObserver,
            carouselOverlayListener = actionListener,
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = parentFragmentManager,
            moreMenuItemClickListener = moreMenuListener,
            multiContentClickListener = stepClickListener,
            referenceItemCreatedListener = viewModel::onReferenceResolutionNeeded,
            completeInfoFetchListener = viewModel::onCompleteInfoFetchNeeded,
            shareClickListener = viewModel::share,
            itemDecoration = createItemSizeCalculator(),
            clock = viewModel.clock,
            resolutionDelay = viewModel.cacheTime,
            advertisementPositionResolver = viewModel.advertisementPositionResolver,
            themeProvider = browseRepository,
        )
    }

    open fun createFooterAdapter(): ContentListAdapter {
        return DefaultFooterAdapter()
    }

    /**
     * These accessors are open so subclasses can supply the alias, type and family from their own
     * source.
     */
    open fun getSelectedContentAlias(): String? = selectedContentAlias

    open fun setSelectedContentAlias(alias: String?) {
        selectedContentAlias = alias
    }

    open fun getParentAlias(): String? = parentAlias

    open fun setParentAlias(alias: String?) {
        parentAlias = alias
    }

    open fun getContentType(): String? = contentType

    open fun setContentType(type: String?) {
        contentType = type
    }

    open fun getFamilyType(): FamilyTypeEnum = familyType

    open fun setFamilyType(type: FamilyTypeEnum) {
        familyType = type
    }

    open fun getErrorLayout(): ConstraintLayout? = binding?.errorLayout?.root

    /**
     * The cast throws if the child is present but is not a Button.
     */
    open fun getErrorRetryButton(): Button? = binding?.errorLayout?.fourthChild as Button?

    open fun getLoadingLayout(): LinearLayout? = binding?.progressLayout?.linearLayout

    open fun getContentRecyclerView(): RecyclerView? = binding?.recyclerView

    open fun getSwipeRecyclerView(): RecyclerView? = binding?.swipeRefreshView?.binding?.swipeRefreshRecyclerView

    open fun getRefreshButton(): Button? = binding?.refreshButton

    open fun getSwipeRefreshView(): SwipeRefreshView? = binding?.swipeRefreshView

    /**
     * Rebinds every item and re-measures decorations after a rotation or resize. With
     * reloadOnConfigurationChange set, refresh() reloads and keeps the scroll position.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        multiContentScreenAdapter.notifyDataSetChanged()
        recyclerView?.invalidateItemDecorations()
        if (reloadOnConfigurationChange) {
            refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = MultiContentBinding.bind(inflater.inflate(R.layout.fragment_multi_content, container, false))
        binding = newBinding
        return newBinding.root
    }

    /**
     * The adapter is detached before the references are dropped, so the RecyclerView releases it.
     * The collectors end with the view lifecycle scope they were launched in.
     */
    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Saves the scroll position so the next load after returning can restore it through
     * pendingRestore.
     */
    override fun onPause() {
        viewModel.onScreenPaused()
        saveLayoutState()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
        // The flag is cleared before refresh, so returning from an overlay destination reloads
        // exactly once.
        if (viewModel.hasMorePages) {
            viewModel.hasMorePages = false
            refresh()
        }
    }

    /**
     * Order matters: the navigator and the chosen list must exist before setupRecyclerView, and
     * the adapters before the observers and the initial load. The initial load passes refresh =
     * false, so cached data can be reused when the view model allows it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbarForContent()
        setupNavigator()
        setupRecyclerScrollListener()
        setupSwipeRefresh()
        setupRecyclerView()
        observeViewModel()
        loadFamilyContent(getFamilyType(), false, persistDataEnabled)
        setupViews(view, savedInstanceState)
        setupFooterButton()
    }
}
