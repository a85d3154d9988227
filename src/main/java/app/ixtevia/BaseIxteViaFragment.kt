/*
 * Abstract detail screen for a media item of type T: it builds a header adapter that holds three
 * child adapters (a season selector, a season-episodes list and a related-contents list) and feeds
 * them from MediaDetailViewModel LiveData. The observers push each emission into the header
 * presenter or a child adapter. Picking a season, or a numeric-titled item of the subclass's item
 * type, calls onEpisodeSelected and then refresh(true). The child adapters are lateinit and must
 * be assigned in setupRecyclerView before createHeaderAdapter reads them.
 */
package app.ixtevia

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import app.clicks.MultiContentAdapter as ClicksMultiContentAdapter
import app.content3.IxteVia
import app.contentscreen.ContentDetailAdapter
import app.multicontent.viewholder.MultiContentAdapter
import app.multicontent.viewholder.OnPositionSelectedListener
import app.navigation.click.ContentClickHandler
import app.navigation.click.ContentClickListener
import app.page.content.BaseMultiContentFragment
import com.nurun.tva_sports.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.NavigationDirections2
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.qub.toolbox.hideKeyboard
import com.sydarix.qub.toolbox.observeOnce
import content.holder.ContentAdapter
import ui.state.ItemUiState
import ui.state.UiState
import util.ifNotBlank

abstract class BaseIxteViaFragment<T : IxteVia> :
    BaseMultiContentFragment() {

    private var contentLoaded: Boolean = false
    /**
     * Assigned in setupRecyclerView; reading any of these three adapters before then throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var seasonsAdapter: MultiContentAdapter
    open lateinit var seasonEpisodesScreenAdapter: ClicksMultiContentAdapter
    open lateinit var relatedContentsScreenAdapter: ClicksMultiContentAdapter

    abstract fun getScreenTitle(): String

    open fun isSeasonsEnabled(): Boolean = true

    open fun isRelatedEnabled(): Boolean = true

    abstract fun getContentAlias(): String

    override fun observeViewModel() {
        super.observeViewModel()
        observeTitle()
        observeEpisodes()
        observeSeasons()
        observeSeasonsVisibility()
        observeIxteVia()
        observeActions()
    }

    abstract fun hasPlayableContent(): Boolean

    /**
     * Null when the header adapter is not a ContentDetailAdapter, in which case every presenter
     * update below does nothing.
     */
    private val presenter: ContentDetailAdapter<T>?
        get() = multiContentHeaderAdapter as? ContentDetailAdapter<T>

    /**
     * Reads all three lateinit child adapters, so it may only run after initRelatedContents,
     * initSeasons and initSeasonEpisodes; the enable flags become the fixed-size hints and
     * playable content turns on the blurred image.
     */
    override fun createHeaderAdapter(): ContentAdapter = ContentDetailAdapter<T>(
        context = context,
        showMoreDescriptionListener = clickListener,
        seasonsAdapter = seasonsAdapter,
        seasonEpisodesAdapter = seasonEpisodesScreenAdapter,
        displayBlurryImage = hasPlayableContent(),
        seasonEpisodesHasFixedSize = isSeasonsEnabled(),
        relatedContentsAdapter = relatedContentsScreenAdapter,
        relatedContentsHasFixedSize = isRelatedEnabled(),
        lifecycleOwner = viewLifecycleOwner,
        fragmentManager = parentFragmentManager,
        adManagerService = ixteViaViewModel.getAdManagerService(),
        advertisementPositionResolver = ixteViaViewModel.advertisementPositionResolver,
        themeProvider = browseRepository
    )

    override fun createNavigator(): ContentClickListener {
        return object : ContentClickHandler(
            context, findNavController(),
            mediaRepository,
            TrackingSourceType.SOURCE_TYPE_CONTENT
        ) {
            override fun onItemClicked(position: Int, contentUI: MultiContentData) {
                super.onItemClicked(position, contentUI)
                // Acts only when the clicked position equals the ordinal of this screen's
                // itemType, and only if the title parses as a Long: a title "12" selects the
                // item's id and reloads, while "Pilot" gives null and nothing happens.
                if (position == itemType.ordinal) {
                    val pageAlias = contentUI.title.toLongOrNull()
                    pageAlias?.let { _ ->
                        ixteViaViewModel.onEpisodeSelected(contentUI.id)
                        refresh(true)
                    }
                }
            }
        }
    }

    abstract val itemType: ItemType

    private fun observeActions() {
        ixteViaViewModel.advertisementLiveData.observe(viewLifecycleOwner) {
            presenter?.adRequest = it
        }
    }

    private fun observeMedia() {
        // Registered with the fragment itself rather than viewLifecycleOwner because it runs from
        // onCreate, before any view exists.
        ixteViaViewModel.mediaLiveData.observeOnce(this, ixteViaObserver)
    }

    abstract val clickListener: View.OnClickListener

    override val spacingEnabled: Boolean
        get() = contentLoaded

    private fun observeEpisodes() {
        // Null or empty lists are skipped, so the related-contents adapter keeps whatever it last
        // showed.
        ixteViaViewModel.relatedContentsLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                renderSeasonEpisodes(it)
            }
        }
    }

    private fun observeSeasons() {
        ixteViaViewModel.extraInfoLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                renderSeasons(it)
            }
        }
    }

    private fun observeTitle() {
        // Sets the title from the ViewModel; this and the getScreenTitle call in onViewCreated
        // both write the title, so whichever runs last wins.
        ixteViaViewModel.getTitleLiveData().observeOnce(viewLifecycleOwner) {
            setSelectedContentAlias(it)
            setTitle(it)
        }
    }

    private fun observeSeasonsVisibility() {
        ixteViaViewModel.getSeasonsVisibleLiveData().observe(viewLifecycleOwner) {
            presenter?.seasonsVisible = it
        }
    }

    private fun observeIxteVia() {
        // The library-button flag is set before setContent so the header renders with the current
        // flag.
        ixteViaViewModel.mediaLiveData.observe(viewLifecycleOwner) {
            presenter?.libraryButtonVisible = ixteViaViewModel.isTypologyFlagEnabled()
            presenter?.setContent(it)
        }
    }

    /**
     * Runs the primary action, then sends analytics only if the subclass supplies a non-null
     * AnalyticsDto.
     */
    private val ixteViaObserver = Observer<T> {
        ixteViaViewModel.onPrimaryAction()
        submitAnalytics()
    }

    private fun submitAnalytics() {
        getAnalyticsDto()?.let {
            ixteViaViewModel.trackAnalytics(it)
        }
    }

    abstract fun getAnalyticsDto(): AnalyticsDto?

    open val ixteViaViewModel: MediaDetailViewModel<T>
        get() = viewModel as MediaDetailViewModel<T>

    private fun initRelatedContents() {
        relatedContentsScreenAdapter = createScreenAdapter()
        relatedContentsScreenAdapter.navigator = navigator
    }

    private fun refreshRelatedContents() {
        // Copies the see-all listener from multiContentScreenAdapter, which is why this runs after
        // super.setupRecyclerView.
        relatedContentsScreenAdapter.seeAllListener = multiContentScreenAdapter.seeAllListener
    }

    private fun initSeasonEpisodes() {
        seasonEpisodesScreenAdapter = createScreenAdapter()
        seasonEpisodesScreenAdapter.navigator = navigator
    }

    private fun refreshSeasonEpisodes() {
        seasonEpisodesScreenAdapter.seeAllListener = multiContentScreenAdapter.seeAllListener
    }

    private fun initSeasons() {
        seasonsAdapter = MultiContentAdapter(
            navigator = navigator,
            moreMenuItemClickListener = moreMenuListener,
            onPositionSelectedListener = object : OnPositionSelectedListener {
                // Looks up the season at the selected position in the current extraInfo list; a
                // null list or a null id leaves the selection unchanged.
                override fun onPositionSelected(position: Int) {
                    val item = ixteViaViewModel.extraInfoLiveData.value?.get(position)
                    item?.id?.let {
                        ixteViaViewModel.onEpisodeSelected(it)
                        refresh(true)
                    }
                }
            },
            lifecycleOwner = viewLifecycleOwner,
            onMultiContentClickListener = stepClickListener,
            clock = viewModel.clock,
            resolutionDelay = viewModel.cacheTime,
            themeProvider = browseRepository
        )
    }

    private fun showMoreOptions() {
        // Does nothing until media has loaded, since the more menu is built from it.
        ixteViaViewModel.mediaLiveData.value?.let {
            val sheet = buildContentMoreMenu(it)
            showMoreMenu(sheet)
        }
    }

    private fun loadEpisodesForSeason(selectedPosition: Int) {
        ixteViaViewModel.getSeasonEpisodes(selectedPosition).let {
            // Wraps the season's episode list in a static PagingData, so no further pages are
            // requested; it is bound to the fragment lifecycle.
            seasonEpisodesScreenAdapter.submitData(lifecycle, PagingData.from(it))
        }
    }

    private fun renderSeasonEpisodes(it: List<UiState>?) {
        relatedContentsScreenAdapter.replaceData(lifecycle, it ?: emptyList())
    }

    private fun renderSeasons(items: List<ItemUiState>) {
        // Updates the selector first so getSelectedPosition reflects the new items, then shows
        // that season's episodes.
        seasonsAdapter.updateItems(items)
        loadEpisodesForSeason(seasonsAdapter.getSelectedPosition())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeMedia()
    }

    /**
     * Child adapters are created first because the header adapter needs them; see-all listeners
     * are copied last.
     */
    override fun setupRecyclerView() {
        initRelatedContents()
        initSeasons()
        initSeasonEpisodes()

        super.setupRecyclerView()

        refreshRelatedContents()
        refreshSeasonEpisodes()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The more item is inflated only when seasons can be shown; otherwise menu_more never
        // reaches onOptionsItemSelected.
        if (ixteViaViewModel.canShowSeasons) {
            inflater.inflate(R.menu.menu_more, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_more) {
            showMoreOptions()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        setTitle(getScreenTitle())
    }

    override fun loadFamilyData(refresh: Boolean, persistData: Boolean) {
        // Loads the show by the subclass's content alias, passing the refresh and persist flags
        // through unchanged.
        ixteViaViewModel.loadShow(getContentAlias(), refresh, persistData)
    }

    override fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // A blank slug means no navigation; pfuId is taken from the loaded media, or an empty
        // string if none has loaded.
        slug.ifNotBlank {
            val media = ixteViaViewModel.mediaLiveData.value
            val pfuId = media?.pfuId.orEmpty()
            val directions = NavigationDirections2.create(it, title, owner, mediaType, pfuId)
            findNavController().navigate(directions)
        }
    }
}
