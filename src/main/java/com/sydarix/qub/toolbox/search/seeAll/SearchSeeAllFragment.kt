/*
 * Shows a paged list of search results for one query in one category, opened through a navigation
 * action that carries the query, category and title. setupViews copies those arguments into
 * lateinit fields that fetchData, setupListeners and onViewCreated later read, so it must run
 * before them. fetchData asks the view model to search, and updateUi feeds the view model's paging
 * flow into a mixed-content adapter. Each destination method first records the picked item with
 * the view model and then returns the navigation action for it.
 */
package com.sydarix.qub.toolbox.search.seeAll

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.navigation.NavDirections
import app.media.nav.BaseMediaFragment
import app.media.nav.ContentPagingAdapter
import app.media.nav.MixedContentAdapter
import app.feature.FeatureChecker
import app.typography.ComposableWrapper
import org.koin.android.ext.android.inject
import permission.PermissionChecker
import com.nurun.tva_sports.R
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.toolbox.TelraFenDirections
import com.sydarix.qub.toolbox.NavigationDirections
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.VideoParentDirections
import com.sydarix.qub.toolbox.seeAll.SeeAllMode
import com.sydarix.qub.toolbox.truncateWithEllipsis
import org.koin.androidx.viewmodel.ext.android.viewModel
import search2.SearchSeeAllViewModel
import java.util.Locale

class SearchSeeAllFragment : BaseMediaFragment() {

    /**
     * Assigned only in setupViews from the fragment arguments; reading any of these three before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var query: String
    private lateinit var category: String
    private lateinit var title: String

    private val viewModel: SearchSeeAllViewModel by viewModel()
    private val featureChecker: FeatureChecker by inject()
    private val permissionChecker: PermissionChecker by inject()
    private val composableWrapper: ComposableWrapper by inject()

    // ----- ANALYTICS SPECIFIC VARIABLES ------
    private val analytics: AnalyticsDto = AnalyticsDto(trackingSourceType.value)

    companion object {
        // Lives in the companion, so it is shared by every instance; its value is the source type
        // of the analytics object passed to the telraFen, video and video-parent actions, but not
        // to story navigation.
        private val trackingSourceType = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_SEARCH
    }

    override fun getLoadingStrategy() = viewModel

    /**
     * Runs on every emission but ignores the emitted value; only the FEED category switches the
     * list to a grid.
     */
    private fun observeSearchResults() = viewModel.isResultEmptyLiveData.observe(viewLifecycleOwner) {
        // Compares the raw argument with the enum name exactly, whereas fetchData uppercases
        // first, so "feed" would search FEED yet skip this grid switch.
        if (category == SearchTypeItem.FEED.name) {
            setRefreshOnConfigChange(true)
            // The type check keeps repeated emissions from installing a new layout manager each
            // time.
            if (getRecyclerView()?.layoutManager !is GridLayoutManager) {
                getRecyclerView()?.layoutManager = GridLayoutManager(
                    context,
                    context?.resources?.getInteger(R.integer.mosaicGridLayoutSpanCount) ?: 2
                )
            }
        }
    }

    override fun setupViews() {
        arguments?.let {
            SearchSeeAllFragmentArgs.fromBundle(it).run {
                this@SearchSeeAllFragment.query = query
                this@SearchSeeAllFragment.category = category
                this@SearchSeeAllFragment.title = title
            }

            // Blank until setupListeners sets the formatted title.
            setTitle("")
        }
    }

    override fun createAdapter(): ContentPagingAdapter {
        return MixedContentAdapter(requireContext(), clickListener, moreMenuListener,
            viewModel.loadStateObserver, featureChecker, permissionChecker, viewLifecycleOwner,
            composableWrapper,
            seeAllMode = SeeAllMode.SEARCH_SEE_ALL)
    }

    override fun fetchData(shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        // The category is uppercased with the Canadian French locale before valueOf, for example
        // "feed" becomes "FEED"; a string that matches no constant makes valueOf throw
        // IllegalArgumentException.
        viewModel.search(
            query,
            SearchTypeItem.valueOf(category.uppercase(Locale.CANADA_FRENCH)),
            shouldRefreshData,
            shouldPersistData
        )
    }

    override fun updateUi() {
        // Collection stops while the view is below STARTED and ends with the view lifecycle, so
        // pages are never submitted to a destroyed view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getPagingFlow().collect {
                getAdapter().submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    override fun setupLoadState() {
        // The base load-state setup runs first, then the results observer is added.
        super.setupLoadState()
        observeSearchResults()
    }

    override fun setupListeners() {
        // The query is cut to 20 characters by truncateWithEllipsis and the title is trimmed
        // before both fill the string resource.
        setTitle(getString(
            R.string.search_fragment_action_bar_title,
            truncateWithEllipsis(query, 20),
            title.trim()
        ))
    }

    override fun shouldFetch(shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean {
        return viewModel.needsRefresh(shouldRefreshData, shouldPersistData)
    }

    override fun getTelraFenDestination(telraFen: TelraFenDto): NavDirections {
        viewModel.selectContent(telraFen)
        // A null label is sent as an empty string.
        return TelraFenDirections.actionToTelraFen(telraFen.slug, telraFen.label.orEmpty(), analytics)
    }

    override fun getStoryDestination(storyDto: StoryDto): NavDirections {
        viewModel.selectContent(storyDto)
        return StoryDirections.actionToStory(storyDto.slug)
    }

    override fun getVideoDestination(videoDto: VideoDto): NavDirections {
        viewModel.selectContent(videoDto)
        return NavigationDirections.create(
            videoDto.slug,
            videoDto.title,
            analytics,
            videoDto.containerSlug.orEmpty()
        )
    }

    override fun getVideoParentDestination(videoParentDto: VideoParentDto): NavDirections {
        viewModel.selectContent(videoParentDto)
        return VideoParentDirections.create(
            videoParentDto.slug,
            videoParentDto.title,
            analytics
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same uppercase and valueOf mapping as fetchData; category must already be set
        // by this point, or the lateinit read throws.
        viewModel.openSeeAll(SearchTypeItem.valueOf(category.uppercase(Locale.CANADA_FRENCH)))
    }

}
