/*
 * Shows a paged list of library content for one owner and a set of media types, both read from the
 * navigation arguments along with the title. setupViews parses the arguments, and fetchData then
 * asks the view model to reload. updateUi streams the view model's paging data into a
 * MixedContentAdapter. setupLoadState wires the empty-state text and switches to a grid when feeds
 * are included. Item clicks become navigation actions tagged with the library tracking source.
 * owner, mediaTypes and title are lateinit and assigned only in setupViews, so any method reading
 * them must run after it.
 */
package com.sydarix.qub.toolbox.library.seeAll

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.header.OnHeaderListener
import app.header.SectionHeaderFactory
import app.library.LibraryViewModelBase
import app.media.nav.BaseMediaFragment
import app.media.nav.ContentPagingAdapter
import app.media.nav.MixedContentAdapter
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.toolbox.TelraFenDirections
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.NavigationDirections
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.VideoParentDirections
import com.sydarix.qub.toolbox.VisibilityListener
import com.nurun.tva_sports.R
import app.feature.FeatureChecker
import app.typography.ComposableWrapper
import permission.PermissionChecker
import library.viewall.LibrarySeeAllViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ifNotBlank

open class LibrarySeeAllFragment : BaseMediaFragment(), VisibilityListener,
    OnHeaderListener {

    /**
     * Declared as the base type but created as LibrarySeeAllViewModel; initialize only calls
     * screen tracking when the instance really is that subclass.
     */
    open val viewModel: LibraryViewModelBase by viewModel<LibrarySeeAllViewModel>()
    private val featureChecker: FeatureChecker by inject()
    private val permissionChecker: PermissionChecker by inject()
    private val composableWrapper: ComposableWrapper by inject()

    private lateinit var title: String

    override fun getLoadingStrategy(): LibraryViewModelBase = viewModel


    open lateinit var owner: ContentOwnerEnum
    open lateinit var mediaTypes: List<MediaTypeEnum>

    private var isDataLoaded = false
    override fun isPersistByDefault(): Boolean =
        isDataLoaded

    override fun fetchData(shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        viewModel.reloadForOwner(owner, mediaTypes, shouldRefreshData, shouldPersistData)
    }

    override fun updateUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection when the view stops and starts a new
                // one on the next STARTED, so the adapter only receives pages while visible.
                viewModel.getPagingFlow().collect { getAdapter().submitData(viewLifecycleOwner.lifecycle, it) }
            }
        }
    }

    override fun setupLoadState() {
        super.setupLoadState()
        registerPresenter()
        observeContent()
        // A true value makes the empty-state text visible and false hides it; see
        // onVisibilityChanged.
        viewModel.isResultEmptyLiveData.observe(viewLifecycleOwner) { onVisibilityChanged(it) }
    }

    override fun setupListeners() {
        setTitle(title)
    }

    override fun setupViews() {
        arguments?.let { bundle ->
            owner = LibrarySeeAllFragmentArgs.fromBundle(bundle).owner
            // Each name that MediaTypeEnum.valueOf rejects throws IllegalArgumentException, caught
            // as null and mapped to UNKNOWN, so one bad name never fails the whole list. If
            // arguments is null, none of the three properties is assigned.
            mediaTypes = LibrarySeeAllFragmentArgs.fromBundle(bundle).mediaTypes.map { mediaType ->
                try {
                    MediaTypeEnum.valueOf(mediaType)
                } catch (e: IllegalArgumentException) {
                    null
                } ?: MediaTypeEnum.UNKNOWN
            }
            title = LibrarySeeAllFragmentArgs.fromBundle(bundle).title
        }
    }

    override fun createAdapter(): ContentPagingAdapter {
        return MixedContentAdapter(
            requireContext(),
            clickListener,
            moreMenuListener,
            viewModel.loadStateObserver,
            featureChecker,
            permissionChecker,
            viewLifecycleOwner,
            composableWrapper,
            true
        )
    }

    /**
     * Refetch decisions are left entirely to the view model.
     */
    override fun shouldFetch(shouldRefreshData: Boolean, shouldPersistData: Boolean) =
        viewModel.needsRefresh(shouldRefreshData, shouldPersistData)

    /**
     * The argument is ignored; the list is built from the adapter's current snapshot, so it holds
     * only pages loaded so far, keeping just the MediaItem2 entries.
     */
    override fun getMediaTrackList(mediaTrack: MediaItem2?) = getAdapter().snapshot().items
        .filterIsInstance<MediaItem2>()

    override fun getTelraFenDestination(telraFen: TelraFenDto) =
        TelraFenDirections.actionToTelraFen(telraFen.slug, telraFen.title, analytics)

    override fun getFeedDestination(feedDto: FeedDto) = feedDto.slug.ifNotBlank { slug ->
        FeedNavigationDirections.actionToFeed(analytics, slug, feedDto.title)
    }

    override fun getStoryDestination(storyDto: StoryDto) =
        StoryDirections.actionToStory(storyDto.slug)

    override fun getVideoDestination(videoDto: VideoDto) =
        NavigationDirections.create(videoDto.slug, videoDto.title, analytics, videoDto.containerSlug.orEmpty())

    override fun getVideoParentDestination(videoParentDto: VideoParentDto) = VideoParentDirections
        .create(videoParentDto.slug, videoParentDto.title, analytics)

    /**
     * Every destination builder in this class passes this one analytics object, carrying the
     * library source type.
     */
    private val analytics = AnalyticsDto(TRACKING_SOURCE.value)

    override fun getEmptyMessageResId() = R.string.empty_library

    override fun onHeaderClicked() {
        // The header click opens the full loaded track list rather than a single item.
        openMediaTrackList(getMediaTrackList())
    }

    companion object {
        private val TRACKING_SOURCE = TrackingSourceType.SOURCE_TYPE_LIBRARY
    }

    override fun onVisibilityChanged(shouldShow: Boolean) {
        // When no empty-state view exists, the safe call skips the update.
        getEmptyTextView()?.visibility = if (shouldShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Autoplay is always off on this screen.
     */
    override fun isAutoPlayEnabled(): Boolean =
        false

    private fun registerPresenter() {
        // Registers this fragment as the adapter's paging data listener; setupLoadState calls it
        // before content is observed.
        getAdapter().setPagingDataListener(this)
    }

    private fun observeContent() {
        viewModel.contentLiveData
            .observe(viewLifecycleOwner) {
                // Feeds are laid out as a mosaic grid
                if (MediaTypeEnum.FEED in mediaTypes) {
                    // The grid is swapped in on the first content emission while the list includes
                    // FEED, and kept afterwards.
                    setRefreshOnConfigChange(true)
                    // The type check creates the grid manager only once instead of on every
                    // content emission. The span count comes from a resource, with 2 used when
                    // context is null.
                    if (getRecyclerView()?.layoutManager !is GridLayoutManager) {
                        getRecyclerView()?.layoutManager =
                            GridLayoutManager(
                                context,
                                context?.resources?.getInteger(R.integer.mosaicGridLayoutSpanCount) ?: 2
                            )
                    }
                }
            }
    }

    private fun setupHeader() {
        // On a rebuilt view the header fragment may still be attached to the child manager; it is
        // then shown again instead of being created a second time.
        val existingFragment = childFragmentManager.findFragmentById(R.id.seeAllHeaderContainer)

        if (existingFragment == null) {
            // createHeader may return null for these media types, in which case no header is added
            // and the container's visibility is left unchanged.
            SectionHeaderFactory.createHeader(mediaTypes, this)?.let { addHeaderFragment(it) }
        } else {
            replaceHeaderFragment(existingFragment)
        }
    }

    override fun initialize() {
        super.initialize()

        setupHeader()
        (viewModel as? LibrarySeeAllViewModel)?.trackSeeAllScreen(mediaTypes)
    }

    private fun addHeaderFragment(headerFragment: Fragment) {
        // The container is made visible before the transaction is committed, so the header has a
        // visible place to appear.
        getFrameContainer()?.visibility = View.VISIBLE
        childFragmentManager.commit {
            replace(R.id.seeAllHeaderContainer, headerFragment)
        }
    }

    private fun replaceHeaderFragment(headerFragment: Fragment) {
        getFrameContainer()?.visibility = View.VISIBLE
        // show only reveals the fragment that is already attached; no new instance is added.
        childFragmentManager.commit {
            show(headerFragment)
        }
    }
}
