/*
 * Shows the video family screen on top of a shared multi-content base fragment. onCreateView
 * inflates the layout, requires the multiContent and videosActionBar children, and keeps them in
 * _binding, which the getters read to give the base class its error, loading, list, refresh and
 * swipe views. onViewCreated initializes the view model and sets the action bar title and two
 * buttons, which open search and library destinations. Unlike the sports screen, content
 * selections navigate through NavigationDirections2, observeViewModel also observes loading state,
 * and spacingEnabled is reported from a local flag.
 */
package com.zendevex.tvasports.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionListener
import app.navigation.actions.LibraryNavigationActions
import app.navigation.actions.RefreshNavigationActions
import app.navigation.click.ContentClickHandler
import app.navigation.click.ContentClickListener
import app.page.content.BaseMultiContentFragment
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.NavigationDirections2
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import com.nurun.tva_sports.R
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import ui.binding.IncludedLayoutBinding
import app.ui.binding.MultiContentBinding
import screenbinding.VideoBinding
import videomodel.VideoViewModel
import util.ViewFinder

class VideoFragment : BaseMultiContentFragment(), ActionListener {

    override val viewModel: VideoViewModel by inject()
    /**
     * Holds the views only between onCreateView and onDestroyView; every getter returns null
     * outside that span.
     */
    private var _binding: VideoBinding? = null
    override fun getFamilyType(): FamilyTypeEnum = FamilyTypeEnum.VIDEO
    /**
     * Starts false and is read through spacingEnabled.
     */
    private var playbackRequested: Boolean = false

    override fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // Builds the destination from slug, title, owner and media type, passing parentAlias as
        // the source content id. contentAlias is not part of the destination.
        val destination = NavigationDirections2.create(
            slug = slug,
            title = title,
            owner = owner,
            mediaType = mediaType,
            sourceContentId = parentAlias
        )
        findNavController().navigate(destination)
    }

    /**
     * Injected from Koin by named qualifier at construction time and used only for the library
     * action.
     */
    private val contentOwner: ContentOwnerEnum = get(qualifier = named("TVAS_CONTENT_OWNER_TYPE_NAME"))
    override fun createNavigator(): ContentClickListener {
        // Clicks are tagged with the content tracking source and handled with the base class's
        // media and download repositories.
        return ContentClickHandler(
            context = context,
            navController = findNavController(),
            playerSharedViewModel = mediaRepository,
            trackingSourceType = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT,
            featureFlagService = downloadRepository
        )
    }

    /**
     * Recomputed on each read, so it follows the current value of playbackRequested rather than
     * the value at creation.
     */
    override val spacingEnabled: Boolean
        get() = playbackRequested

    override fun getErrorLayout(): ConstraintLayout? {
        return _binding?.multiContent?.errorLayout?.root
    }

    override fun getLoadingLayout(): LinearLayout? {
        return _binding?.multiContent?.progressLayout?.linearLayout
    }

    override fun getContentRecyclerView(): RecyclerView? {
        return _binding?.multiContent?.recyclerView
    }

    override fun getRefreshButton(): Button? {
        return _binding?.multiContent?.refreshButton
    }

    override fun getErrorRetryButton(): Button? {
        // A nullable cast: null passes through, but a non-Button child throws ClassCastException.
        return _binding?.multiContent?.errorLayout?.fourthChild as Button?
    }

    override fun onAction() {
        // ActionListener callback that returns the content list to its top.
        scrollToTop()
    }

    override fun getSwipeRecyclerView(): RecyclerView? {
        return _binding?.multiContent?.swipeRefreshView?.binding?.swipeRefreshRecyclerView
    }

    override fun getSwipeRefreshView(): SwipeRefreshView? = _binding?.multiContent?.swipeRefreshView

    override fun loadFamilyData(refresh: Boolean, persistData: Boolean) {
        viewModel.loadData(refresh, persistData)
    }

    override fun observeViewModel() {
        // The base observers are registered before the loading-state observer.
        super.observeViewModel()
        observeLoadingState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.multiContent
        val multiContentView = ViewFinder.findChildViewById<View>(R.id.multiContent, view)
        if (multiContentView != null) {
            val multiContent = MultiContentBinding.bind(multiContentView)
            val actionBarView = ViewFinder.findChildViewById<View>(R.id.videosActionBar, view)
            if (actionBarView != null) {
                val actionBar = IncludedLayoutBinding.bindActionBar(actionBarView)
                // The root of fragment_video must be a ConstraintLayout, or this cast throws.
                val layout = view as ConstraintLayout
                _binding = VideoBinding(layout, multiContent, actionBar)
                return layout
            }
            missingId = R.id.videosActionBar
        }
        // Reached only when a required child is missing; the exception message carries that
        // child's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared before super, so every getter already returns null while the base class's
        // onDestroyView runs.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the ViewModel
        viewModel.initialize()

        bindActionBar()
    }

    /**
     * Bind the action bar for the Video Fragment
     */
    private fun bindActionBar() {
        // Does nothing when the binding is null. Each child is set only if it is non-null, and a
        // child of the wrong type throws ClassCastException.
        _binding?.videosActionBar?.let { actionBar ->
            // Set the title
            actionBar.secondChild.let {
                (it as TextView?)?.setText(R.string.title_video)
            }

            // Set the left button
            actionBar.thirdChild.let {
                (it as ImageButton?)?.setOnClickListener(leftButtonListener)
            }

            // Set the right button
            actionBar.fourthChild.let {
                (it as ImageButton?)?.setOnClickListener(rightButtonListener)
            }
        }
    }

    /**
     * Initialized with the fragment, so it is ready before onViewCreated attaches it to the action
     * bar.
     */
    private val leftButtonListener = View.OnClickListener { view ->
        // This will be called when the left button is clicked
        openVideoList(view)
    }

    private val rightButtonListener = View.OnClickListener { view ->
        // This will be called when the right button is clicked
        openVideoContent(view)
    }

    private fun openVideoContent(it: View) {
        // Navigates to the library for the injected content owner, with an empty array as the
        // second argument.
        val destination = LibraryNavigationActions.Companion.libraryAction(contentOwner, emptyArray())
        findNavController().navigate(destination)
    }

    private fun openVideoList(it: View) {
        // Navigates to the search action, which takes no arguments.
        val destination =
            RefreshNavigationActions.Companion.searchAction()

        findNavController().navigate(destination)
    }
}
