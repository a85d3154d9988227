/*
 * Shows a paged "see all" list of mixed media for one slug, on top of the shared media fragment
 * base. setupViews copies the navigation arguments into fields. onViewCreated asks the view model
 * to navigate to the see-all content for slug, mediaType and owner, and fetchData reloads by slug.
 * updateUi streams paging data into a MixedContentAdapter, and observeContent swaps in a grid when
 * every item is a poster or feed. The get*Destination overrides turn tapped items into
 * NavDirections, attaching analytics built from sourceContentId. The lateinit fields must be
 * assigned before onViewCreated, setupListeners or fetchData read them.
 */
package com.sydarix.qub.toolbox.multicontent.seeAll

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.GridLayoutManager
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.TelraFenDirections
import com.sydarix.qub.toolbox.ChannelDetailsNavDirections
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.NavigationDirections
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.VideoParentDirections
import com.sydarix.qub.toolbox.VideoStreamDirections
import com.nurun.tva_sports.R
import app.page.LinkFactory
import app.feature.FeatureChecker
import app.media.nav.BaseMediaFragment
import app.media.nav.ContentPagingAdapter
import app.media.nav.MixedContentAdapter
import app.multicontent2.MultiContentSeeAllViewModel
import app.typography.ComposableWrapper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionChecker
import util.ifNotBlank

open class MultiContentSeeAllFragment : BaseMediaFragment() {

    /**
     * The slug stored in the nav args.
     */
    lateinit var slug: String

    /**
     * The type stored in the nav args.
     */
    lateinit var mediaType: String

    /**
     * The owner stored in the nav args.
     */
    lateinit var owner: String

    /**
     * The title stored in the nav args.
     */
    private lateinit var title: String

    /**
     * The content ID stored in the nav args.
     */
    private var sourceContentId: String? = null

    /**
     * The view model also serves as the loading strategy the base fragment consults.
     */
    override fun getLoadingStrategy() = viewModel

    val viewModel: MultiContentSeeAllViewModel by viewModel()
    private val featureChecker: FeatureChecker by inject()
    private val permissionChecker: PermissionChecker by inject()
    private val composableWrapper: ComposableWrapper by inject()

    override fun setupViews() {
        // When arguments is null, the lateinit fields stay unassigned, and the first read of slug,
        // title, owner or mediaType throws UninitializedPropertyAccessException.
        arguments?.let {
            val args = MultiContentSeeAllFragmentArgs.fromBundle(it)
            slug = args.slug
            title = args.title
            sourceContentId = args.sourceContentId
            owner = args.owner
            mediaType = args.mediaType
        }
    }

    /**
     * The adapter receives the base fragment's click and more-menu listeners, the view model's
     * load-state observer and the view lifecycle owner, so it is bound to the current view, not
     * the fragment.
     */
    override fun createAdapter(): ContentPagingAdapter = MixedContentAdapter(
        requireContext(),
        clickListener,
        moreMenuListener,
        viewModel.loadStateObserver,
        featureChecker,
        permissionChecker,
        viewLifecycleOwner,
        composableWrapper
    )

    override fun updateUi() {
        // Collection runs only while the view lifecycle is at least STARTED, and each emitted
        // PagingData replaces the adapter's content.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getPagingFlow().collect {
                getAdapter().submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    override fun setupLoadState() {
        super.setupLoadState()

        // The grid check is registered alongside the load-state observers, so it reacts to every
        // content update.
        observeContent()

        // The empty text view is visible only while the view model reports an empty result.
        viewModel.isResultEmptyLiveData.observe(viewLifecycleOwner) { isEmpty ->
            getEmptyTextView()?.isVisible = isEmpty
        }
    }

    /**
     * Observes displayed items to define the optimal grid configuration.
     */
    private fun observeContent() {
        // For example, [POSTER, FEED] switches to a grid, while a list containing any other
        // typology keeps the current layout manager. An empty list also switches, because all() is
        // true for no elements.
        viewModel.contentLiveData.observe(viewLifecycleOwner) { contents ->
            val allPosters = contents.all { content ->
                content.typology.let { it == TypologyEnum.POSTER || it == TypologyEnum.FEED }
            }
            if (allPosters) {
                // Span count comes from mosaicGridLayoutSpanCount, or 2 when the fragment has no
                // context.
                setRefreshOnConfigChange(true) //only posters variants in this section. Reset grid on refresh
                //Force grid layout for any poster
                getRecyclerView()?.layoutManager = GridLayoutManager(
                    context,
                    context?.resources?.getInteger(R.integer.mosaicGridLayoutSpanCount) ?: 2
                )
            }
        }
    }

    override fun setupListeners() {
        // title is only readable after setupViews has assigned it from the arguments.
        setTitle(title)
    }

    /**
     * The fetch decision is delegated entirely to the view model.
     */
    override fun shouldFetch(shouldRefreshData: Boolean, shouldPersistData: Boolean) =
        viewModel.needsRefresh(shouldRefreshData, shouldPersistData)

    override fun fetchData(shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        // Reload always uses the slug taken from the navigation arguments.
        viewModel.reloadWithSlug(slug, shouldRefreshData, shouldPersistData)
    }

    override fun getTelraFenDestination(telraFen: TelraFenDto) = TelraFenDirections.actionToTelraFen(
        telraFen.slug,
        telraFen.title,
        createAnalytics()
    )

    override fun getChannelDestination(channelDto: ChannelDto) =
        ChannelDetailsNavDirections.toChannelDetails(channelDto.slug)

    /**
     * The feed destination is built through ifNotBlank, so a blank slug does not produce
     * FeedNavigationDirections.
     */
    override fun getFeedDestination(feedDto: FeedDto) = feedDto.slug.ifNotBlank {
        FeedNavigationDirections.actionToFeed(createAnalytics(), it, feedDto.title)
    }


    /**
     * LinkFactory picks the destination from the page slug and title, and its result may be null.
     */
    override fun getPageDestination(pageDto: PageDto): NavDirections? {
        return LinkFactory.createLink(pageDto.slug, pageDto.title)
    }

    override fun getStoryDestination(storyDto: StoryDto) =
        StoryDirections.actionToStory(storyDto.slug)

    /**
     * A null containerSlug is passed as an empty string.
     */
    override fun getVideoDestination(videoDto: VideoDto) =
        NavigationDirections.create(
            videoDto.slug,
            videoDto.title,
            createAnalytics(),
            videoDto.containerSlug.orEmpty()
        )

    override fun getVideoParentDestination(videoParentDto: VideoParentDto) =
        VideoParentDirections.create(
            videoParentDto.slug,
            videoParentDto.title,
            createAnalytics()
        )

    override fun getVideoStreamDestination(videoStreamDto: VideoStreamDto) =
        VideoStreamDirections.create(videoStreamDto.slug, createAnalytics())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after setupViews, since it reads slug, mediaType and owner.
        viewModel.navigateToSeeAll(slug, mediaType, owner)
    }

    /**
     * Every destination that carries analytics shares the content source type, plus
     * sourceContentId, which is null when the arguments had none.
     */
    private fun createAnalytics() = AnalyticsDto(
        TRACKING_SOURCE_TYPE.value,
        sourceContentId
    )

    companion object {
        private val TRACKING_SOURCE_TYPE = TrackingSourceType.SOURCE_TYPE_CONTENT
    }
}
