/*
 * Search screen that supplies its own layout and result rendering to the inherited search
 * fragment, which it parameterises with a list of content items. onCreateView checks that every
 * required child view exists, packs them into a binding, and the overridden view properties read
 * from that binding until onDestroyView clears it. Each response is rebuilt into a sectioned
 * adapter with a story section followed by a video section, each capped at three rows. Tapping a
 * row records the selection in the view model and navigates to that story or video. The see-more
 * link opens a full list for the current query.
 */
package com.zendevex.tvasports.search

import app.search.adapters.StorySearchAdapter
import app.search.adapters.VideoSearchAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import search.SearchFragment as APTSearchFragment
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.NavigationDirections
import com.sydarix.qub.toolbox.SearchNavigationDirections
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.hideKeyboard
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.showKeyboard
import databinding.FragmentSearchBinding
import ui.ext.addSectionIfNotEmpty
import search.historic.HistoricSearchFragment
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.video.StoryClickListener
import app.video.VideoClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import search2.QueryResultListener
import app.ui.binding.ActionBarBinding
import app.ui.binding.LinearLayoutBinding
import search3.SearchFragment2
import search.Search2
import util.ViewFinder

class SearchFragment : APTSearchFragment<List<ContentDto>>() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every view property below reads through
     * it, so they all return null outside that window.
     */
    private var binding: FragmentSearchBinding? = null

    private val searchViewModel: Search2<List<ContentDto>> by viewModel()
    /**
     * Lazy, so one history fragment is created on first access and then reused for the fragment's
     * lifetime, even when the view is recreated.
     */
    private val historicRepository by lazy { HistoricSearchFragment.newInstance() }
    /**
     * Shared analytics object that is passed along with every video navigation.
     */
    private val videoSearchAnalytics = AnalyticsDto(HistoricSearchFragment.getTag())
    /**
     * Outlives the view. It is reattached in setupResultList and detached in onDestroyView.
     */
    private var sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Built once on first access, for search suggestions in the TVA Sports family.
     */
    private val suggestionRepository by lazy {
        SearchFragment2.newInstance(MultiContentTypeEnum.SEARCH_SUGGESTIONS.value, FamilyTypeEnum.TVASPORTS)
    }

    override val emptyFocusView get() = binding?.emptyFocusView

    override val historicFragmentFrameLayout get() = binding?.historicFragmentFrameLayout

    override val searchPlaceHolderGroup get() = binding?.searchPlaceHolderGroup

    override val searchPlaceHolderMsgTextView get() = binding?.searchPlaceHolderMsgTextView

    override val searchPlaceHolderTitleTextView get() = binding?.searchPlaceHolderTitleTextView

    override val searchPlaceholderImageView get() = binding?.searchPlaceholderImageView

    /**
     * Exposes the inner LinearLayout of the progress-bar binding, not the binding object itself.
     */
    override val searchProgressBarLayout get() = binding?.searchProgressBarLayout?.linearLayout

    override val searchResultRecyclerView get() = binding?.searchResultRecyclerView

    override val searchView get() = binding?.searchView

    override val introFragment: SearchFragment2? get() = suggestionRepository

    override val historicFragment: HistoricSearchFragment get() = historicRepository

    override val viewModel get() = searchViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is nullable, so each step uses safe calls. Once onCreateView has run, the
        // back arrow is wired, the title is set and the bottom border is hidden.
        with(binding?.searchActionBar) {
            this?.backArrow?.setOnClickListener { onBackClicked(it) }
            this?.titleText?.text = getString(R.string.search)
            this?.bottomBorder?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // Every required view must be present; otherwise the missing one is reported by its resource name
        val emptyFocusView = ViewFinder.findChildViewById(R.id.emptyFocusView, view) as EditText?
            ?: throw missingViewException(view, R.id.emptyFocusView)
        val historicFragmentFrameLayout =
            ViewFinder.findChildViewById(R.id.historicFragmentFrameLayout, view) as FrameLayout?
                ?: throw missingViewException(view, R.id.historicFragmentFrameLayout)
        // Looked up only to confirm it exists. The view is not kept in the binding.
        ViewFinder.findChildViewById(R.id.introFragmentFrameLayout, view) as FrameLayout?
            ?: throw missingViewException(view, R.id.introFragmentFrameLayout)
        val searchActionBarView = ViewFinder.findChildViewById<View>(R.id.searchActionBar, view)
            ?: throw missingViewException(view, R.id.searchActionBar)
        val searchActionBar = ActionBarBinding.bind(searchActionBarView)
        // Presence check only. The background view is not stored.
        ViewFinder.findChildViewById<View>(R.id.searchBackgroundView, view)
            ?: throw missingViewException(view, R.id.searchBackgroundView)
        // Presence check only. The filter list is not stored.
        ViewFinder.findChildViewById(R.id.searchFilterRecyclerView, view) as RecyclerView?
            ?: throw missingViewException(view, R.id.searchFilterRecyclerView)
        // The layout root must be a ConstraintLayout; any other root fails this cast with a
        // ClassCastException.
        val root = view as ConstraintLayout
        val searchPlaceHolderGroup = ViewFinder.findChildViewById(R.id.searchPlaceHolderGroup, view) as Group?
            ?: throw missingViewException(view, R.id.searchPlaceHolderGroup)
        val searchPlaceHolderMsgTextView =
            ViewFinder.findChildViewById(R.id.searchPlaceHolderMsgTextView, view) as TextView?
                ?: throw missingViewException(view, R.id.searchPlaceHolderMsgTextView)
        val searchPlaceHolderTitleTextView =
            ViewFinder.findChildViewById(R.id.searchPlaceHolderTitleTextView, view) as TextView?
                ?: throw missingViewException(view, R.id.searchPlaceHolderTitleTextView)
        val searchPlaceholderImageView =
            ViewFinder.findChildViewById(R.id.searchPlaceholderImageView, view) as ImageView?
                ?: throw missingViewException(view, R.id.searchPlaceholderImageView)
        val searchProgressBarLayoutView = ViewFinder.findChildViewById<View>(R.id.searchProgressBarLayout, view)
            ?: throw missingViewException(view, R.id.searchProgressBarLayout)
        // The progress layout must be a LinearLayout for this wrapper, so any other type fails the
        // cast.
        val searchProgressBarLayout = LinearLayoutBinding(searchProgressBarLayoutView as LinearLayout)
        val searchResultRecyclerView =
            ViewFinder.findChildViewById(R.id.searchResultRecyclerView, view) as RecyclerView?
                ?: throw missingViewException(view, R.id.searchResultRecyclerView)
        val searchView = ViewFinder.findChildViewById(R.id.searchView, view) as SearchView?
            ?: throw missingViewException(view, R.id.searchView)
        // Arguments are positional and must follow the binding constructor's parameter order.
        binding = FragmentSearchBinding(
            root,
            emptyFocusView,
            historicFragmentFrameLayout,
            searchActionBar,
            searchPlaceHolderGroup,
            searchPlaceHolderMsgTextView,
            searchPlaceHolderTitleTextView,
            searchPlaceholderImageView,
            searchProgressBarLayout,
            searchResultRecyclerView,
            searchView
        )
        return root
    }

    override fun onDestroyView() {
        // The section adapter lives as long as the fragment, so it is detached here to stop it
        // keeping a reference to the destroyed RecyclerView.
        binding?.searchResultRecyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /* ---------------------------------
    ************* HELPERS ***************
    ----------------------------------*/

    fun onBackClicked(view: View) {
        // Does nothing when the fragment is not attached, because activity is then null.
        activity?.onBackPressed()
    }

    /**
     * The message carries the full resource name from getResourceName, in package:type/entry form,
     * rather than the raw integer ID.
     */
    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Sections are removed by the same tags they were added under. Without this, each new response
     * would stack extra sections on top of the old ones.
     */
    private fun clearSections() {
        sectionAdapter.removeSection(SearchTypeItem.VIDEOS.name)
        sectionAdapter.removeSection(SearchTypeItem.STORY.name)
    }

    // Shows at most three stories, while the header keeps the total count
    private fun addStorySection(list: List<StoryDto>) {
        // For example, with ten stories the adapter receives the first three and a total of ten.
        val stories = list.take(3)
        sectionAdapter.addSectionIfNotEmpty(
            stories,
            StorySearchAdapter(
                context,
                stories,
                list.size,
                getString(R.string.story_category_title),
                createSeeMoreClickListener(),
                createStoryClickListener(),
                moreMenuListener,
                favoriteRepository
            ),
            SearchTypeItem.STORY.name
        )
    }

    // Shows at most three videos, while the header keeps the total count
    private fun addVideoSection(list: List<VideoDto>) {
        // For example, with two videos both are shown and the total passed is two.
        val videos = list.take(3)
        sectionAdapter.addSectionIfNotEmpty(
            videos,
            VideoSearchAdapter(
                context,
                videos,
                list.size,
                getString(R.string.video_category_title),
                createSeeMoreClickListener(),
                createVideoClickListener(),
                moreMenuListener,
                favoriteRepository
            ),
            SearchTypeItem.VIDEOS.name
        )
    }

    /**
     * Each call returns a new listener. Its type argument is ignored, and category and title are
     * passed straight into the see-all route.
     */
    private fun createSeeMoreClickListener(): QueryResultListener = object : QueryResultListener {
        override fun onQueryResult(type: String, category: String, title: String) {
            hideKeyboard()
            val query = viewModel.query.value
            // A query that was never set is sent as an empty string instead of null.
            val directions = SearchNavigationDirections.actionToSearchSeeAll(query ?: "", category, title)
            findNavController().navigate(directions)
        }
    }

    private fun createStoryClickListener(): StoryClickListener = object : StoryClickListener {
        override fun onStoryClick(story: StoryDto) {
            story.slug
            // The selection is reported to the view model before navigation leaves this screen.
            viewModel.onContentSelected(story)
            val directions = StoryDirections.actionToStory(story.slug)
            findNavController().navigate(directions)
        }
    }

    private fun createVideoClickListener(): VideoClickListener = object : VideoClickListener {
        override fun onVideoClick(video: VideoDto) {
            viewModel.onContentSelected(video)
            val directions = NavigationDirections.create(
                video.slug,
                video.title,
                videoSearchAnalytics,
                video.containerSlug ?: ""
            )
            findNavController().navigate(directions)
        }
    }

    /* ---------------------------------
    *********** OVERRIDES **************
    ----------------------------------*/

    override fun focusEmptyView() {
        // Focuses the search field itself, then raises the soft keyboard.
        searchView?.requestFocus()
        showKeyboard()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. GONE also
        // removes the list's space from the layout, unlike INVISIBLE.
        viewModel.isResultListHidden().observe(viewLifecycleOwner) {
            if (it) {
                searchResultRecyclerView?.visibility = View.GONE
            } else {
                searchResultRecyclerView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Acts on the searchResultRecyclerView property rather than the recyclerView parameter. It
     * sets up a vertical list with a fixed size that shows the shared section adapter.
     */
    override fun setupResultList(recyclerView: RecyclerView) {
        searchResultRecyclerView?.setHasFixedSize(true)
        searchResultRecyclerView?.layoutManager = LinearLayoutManager(context)
        searchResultRecyclerView?.adapter = sectionAdapter
    }


    /**
     * Stories always come before videos because of the order of the add calls. Items that are
     * neither StoryDto nor VideoDto are dropped. For example, a response of story, video, story,
     * other gives a story section of two and a video section of one. notifyDataSetChanged runs
     * once, after all sections have been replaced.
     */
    override fun renderResponse(response: List<ContentDto>) {
        clearSections()

        // filterIsInstance keeps each item's order from the response.
        val stories = response.filterIsInstance(StoryDto::class.java)
        addStorySection(stories)

        val videos = response.filterIsInstance(VideoDto::class.java)
        addVideoSection(videos)

        sectionAdapter.notifyDataSetChanged()
    }

}
