/*
 * Shows the stored search history as a scrolling list and sends taps on each kind of item to
 * navigation, an external URL or audio playback. onCreateView inflates the layout, checks that
 * three child views exist and builds a binding from the scroll root and the recycler.
 * onViewCreated then creates the MixedContentAdapter and submits the view model's history as one
 * static PagingData. Each click handler hides the keyboard first, then acts on the item, mostly by
 * navigating with directions that carry this screen's analytics source. onDestroyView detaches the
 * adapter and drops the binding, so later binding-based calls do nothing.
 */
package search.historic

import historic.HistoricSearchViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.media.nav.ContentClickHandler
import app.media.nav.DefaultContentClickHandler
import app.media.nav.MixedContentAdapter
import app.moremenu.MoreMenuFragment
import app.page.LinkFactory
import app.paging.LoadStateListener
import app.player.viewmodel.PlayerSharedViewModel
import app.ui.binding.ScrollRecyclerBinding
import androidx.paging.CombinedLoadStates
import com.nurun.tva_sports.R
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.TelraFenDirections
import com.sydarix.qub.toolbox.ChannelDetailsNavDirections
import com.sydarix.qub.toolbox.CustomPageNavDirections
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.NavigationDirections
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.VideoParentDirections
import com.sydarix.qub.toolbox.VideoStreamDirections
import com.sydarix.qub.toolbox.hideKeyboard
import com.sydarix.qub.toolbox.openUrl
import com.sydarix.qub.toolbox.seeAll.SeeAllMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ifNotBlank

class HistoricSearchFragment: MoreMenuFragment()  {

    companion object {

        /**
         * The search tracking source value, used both as the fragment tag and as the source type
         * in analyticsDto.
         */
        private val SOURCE_TYPE = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_SEARCH.value

        fun getTag() = SOURCE_TYPE

        fun newInstance() =
            HistoricSearchFragment()
    }

    /**
     * Koin supplies this view model lazily, scoped to this fragment.
     */
    private val viewModel: HistoricSearchViewModel by viewModel()

    /**
     * Assigned only in setUpRecyclerView, so calling bindHistory before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MixedContentAdapter

    /**
     * Resolved from Koin on first use; it serves both analytics tracking and audio playback.
     */
    private val analytics: PlayerSharedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PlayerSharedViewModel>()
    }

    /**
     * Holds a value only between onCreateView and onDestroyView, so the view hierarchy is not kept
     * past the view's life.
     */
    private var binding: ScrollRecyclerBinding? = null

    /**
     * One instance per fragment, passed into most navigation directions so destinations receive
     * the search source type.
     */
    private val analyticsDto = AnalyticsDto(SOURCE_TYPE)

    private fun createLoadStateObserver() = LoadStateObserver()

    /**
     * A new handler is built on each call. Item types not overridden here keep
     * DefaultContentClickHandler's behaviour.
     */
    private fun createItemClickListener(): ContentClickHandler {
        return object : DefaultContentClickHandler() {

            override fun onExternalLinkClicked(externalLinkPresentationDto: ExternalLinkPresentationDto) {
                hideKeyboard()
                openUrl(externalLinkPresentationDto.url)
            }

            override fun onBookClicked(bookDto: BookDto) {
                hideKeyboard()
                // Nothing opens when the book has no url or the fragment has no context.
                context?.let { context -> bookDto.url?.let { openUrl(context, it) } }
            }

            override fun onVideoClicked(videoDto: VideoDto) {
                hideKeyboard()
                findNavController().navigate(createVideoDirection(videoDto))
            }

            override fun onVideoParentClicked(videoParentDto: VideoParentDto) {
                hideKeyboard()
                findNavController().navigate(createVideoParentDirection(videoParentDto))
            }

            override fun onCustomPageClicked(customPage: CustomPageDto) {
                hideKeyboard()
                findNavController().navigate(createCustomPageDirection(customPage))
            }

            override fun onAudioStreamClicked(audioStream: AudioStreamDto) {
                hideKeyboard()
                playAudio(audioStream)
            }

            override fun onStoryClicked(storyDto: StoryDto) {
                hideKeyboard()
                findNavController().navigate(createStoryDirection(storyDto))
            }

            override fun onFeedClicked(feedDto: FeedDto) {
                hideKeyboard()
                val direction = createFeedDirection(feedDto)
                // A feed with a blank slug yields no direction, so the tap only hides the
                // keyboard.
                if (direction != null) {
                    findNavController().navigate(direction)
                }
            }

            override fun onVideoStreamClicked(videoStreamDto: VideoStreamDto) {
                hideKeyboard()
                findNavController().navigate(createVideoStreamDirection(videoStreamDto))
            }

            override fun onTelraFenClicked(telraFen: TelraFenDto) {
                hideKeyboard()
                findNavController().navigate(createTelraFenDirection(telraFen))
            }

            override fun onChannelClicked(channelDto: ChannelDto) {
                hideKeyboard()
                findNavController().navigate(createChannelDirection(channelDto))
            }

            override fun onPageClicked(pageDto: PageDto) {
                hideKeyboard()
                findNavController().navigate(createPageDirection(pageDto))
            }

            override fun onAudioClicked(audio: AudioDto) {
                hideKeyboard()
                playAudio(audio)
            }

        }
    }

    private fun createTelraFenDirection(clickable: TelraFenDto) = TelraFenDirections.actionToTelraFen(
        clickable.slug,
        clickable.title,
        analyticsDto
    )

    /**
     * Channels navigate by slug alone, with no analytics attached.
     */
    private fun createChannelDirection(clickable: ChannelDto) =
        ChannelDetailsNavDirections.toChannelDetails(clickable.slug)

    private fun createCustomPageDirection(clickable: CustomPageDto) = CustomPageNavDirections.toCustomPage(
        slug = clickable.slug,
        title = clickable.title,
        customId = clickable.customId
    )

    // Null when the feed has no usable slug
    private fun createFeedDirection(clickable: FeedDto): NavDirections? {
        // The lambda receives the slug as it, so the direction is built only from a non-blank
        // slug.
        return clickable.slug.ifNotBlank {
            FeedNavigationDirections.actionToFeed(
                analyticsDto = analyticsDto,
                slug = it,
                title = clickable.title
            )
        }
    }


    /**
     * LinkFactory chooses the destination from the slug and title, and no analytics are passed.
     */
    private fun createPageDirection(clickable: PageDto): NavDirections {
        return LinkFactory.createLink(clickable.slug, clickable.title)
    }

    private fun createStoryDirection(clickable: StoryDto) =
        StoryDirections.actionToStory(clickable.slug)

    /**
     * A null containerSlug becomes an empty string, so a video with no container navigates with
     * containerSlug "".
     */
    private fun createVideoDirection(clickable: VideoDto) = NavigationDirections.create(
        slug = clickable.slug,
        videoTitle = clickable.title,
        analyticsDto = analyticsDto,
        containerSlug = clickable.containerSlug.orEmpty()
    )

    private fun createVideoParentDirection(clickable: VideoParentDto) =
        VideoParentDirections.create(clickable.slug, clickable.title, analyticsDto)

    private fun createVideoStreamDirection(clickable: VideoStreamDto) =
        VideoStreamDirections.create(clickable.slug, analyticsDto)

    /**
     * Tracking runs before playback and reports the content source type with the item's contextId,
     * not this screen's search analyticsDto. Playback then gets a one-item list that starts at
     * that item's uuid.
     */
    private fun playAudio(mediaItem: MediaItem2) {
        analytics.trackAnalytics(
            AnalyticsDto(
                sourceType = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                sourceContentId = mediaItem.contextId
            )
        )
        analytics.play(listOf(mediaItem), mediaItem.uuid)
    }

    /**
     * Delegates to the context-taking openUrl only while the fragment has a context, and otherwise
     * drops the url.
     */
    private fun openUrl(url: String) {
        context?.let { openUrl(it, url) }
    }

    /**
     * Needs requireContext and viewLifecycleOwner, so it must run after onCreateView.
     * SeeAllMode.SEARCH_HISTORIC is passed to the adapter.
     */
    private fun setUpRecyclerView() {
        adapter = MixedContentAdapter(
            requireContext(),
            createItemClickListener(),
            moreMenuListener,
            createLoadStateObserver(),
            downloadRepository,
            favoriteRepository,
            viewLifecycleOwner,
            browseRepository,
            seeAllMode = SeeAllMode.SEARCH_HISTORIC
        )
        // The layout manager is set only when a binding with a recycler view exists.
        binding?.recyclerView?.let {
            val layoutManager = LinearLayoutManager(context)
            it.layoutManager = layoutManager
        }

        binding?.recyclerView?.adapter = adapter
    }

    fun bindHistory() {
        // Copies the current history into a list and submits it as a fixed PagingData tied to the
        // fragment's lifecycle. Calling it again replaces the shown list with a fresh snapshot.
        adapter.submitData(lifecycle, PagingData.from(viewModel.getHistory().toList()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. The root is later cast to NestedScrollView,
        // so a layout with another root type throws ClassCastException.
        val root = inflater.inflate(R.layout.fragment_historic_search, container, false)
        // Id reported when a required view is missing from the layout
        var missingId = R.id.historicProgressBarLayout
        val historicProgressBarLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.historicProgressBarLayout)
        if (historicProgressBarLayout != null) {
            // missingId moves forward just before each check, so the exception names the first
            // absent view. For example, if the progress bar layout is present but the recycler is
            // missing, the message names historicRecyclerView.
            missingId = R.id.historicRecyclerView
            val historicRecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.historicRecyclerView)
            if (historicRecyclerView != null) {
                missingId = R.id.historicTitleTextView
                // The title view is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<TextView>(root, R.id.historicTitleTextView) != null) {
                    val nestedScrollView = root as NestedScrollView
                    binding = ScrollRecyclerBinding(
                        nestedScrollView,
                        historicRecyclerView
                    )
                    return nestedScrollView
                }
            }
        }

        // This line is reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // The adapter is cleared from the recycler before the binding is dropped, so the recycler
        // no longer references it.
        binding?.recyclerView?.run {
            adapter = null
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before bindHistory, which uses the lateinit adapter.
        setUpRecyclerView()
        bindHistory()
    }
    
    /**
     * Its callback is empty, so load state changes from the adapter are ignored.
     */
    class LoadStateObserver : LoadStateListener {
        override fun onLoadStateChanged(loadState: CombinedLoadStates) {
        }
    }
}
