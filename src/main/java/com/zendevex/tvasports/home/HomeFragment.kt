package com.zendevex.tvasports.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiContentBinding
import app.callbacks.ActionListener
import app.navigation.click.ContentClickHandler
import app.navigation.click.ContentClickListener
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.NavigationDirections2
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import com.nurun.tva_sports.R
import databinding.FragmentHomeBinding
import app.navigation.actions.LibraryNavigationActions
import app.navigation.actions.RefreshNavigationActions
import app.clicks.FeedHeaderAdapter
import content.holder.ContentAdapter as HeaderAdapter
import app.page.content.BaseMultiContentFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import util.ViewFinder
import app.home.HomeFeedViewModel

class HomeFragment :
    BaseMultiContentFragment(), ActionListener {
    private var binding: FragmentHomeBinding? = null

    /**
     * Koin resolves the view model lazily, on first access, not at construction.
     */
    override val viewModel: HomeFeedViewModel by inject()

    override fun loadFamilyData(refresh: Boolean, persistData: Boolean){
        // The base class decides when to load; this adds the family type resolved from Koin.
        viewModel.refreshFeed(refresh, persistData, familyType)
    }

    /**
     * Resolved from Koin when the fragment is constructed, so a missing definition for this
     * qualifier fails before any view exists.
     */
    private var familyType: FamilyTypeEnum = get(named("TVAS_FAMILY_TYPE_NAME"))

    private val contentOwner: ContentOwnerEnum = get(named("TVAS_CONTENT_OWNER_TYPE_NAME"))

    // Hands content updates to the header adapter when it is the feed header
    private val contentObserver: Observer<ContentDto?> = Observer { dto ->
        (multiContentHeaderAdapter as? FeedHeaderAdapter)?.setContent(dto)
    }


    /**
     * Inflates the Home fragment layout (`fragment_home.xml`) and binds its required child views.
     *
     * @param inflater The [LayoutInflater] used to inflate the layout.
     * @param container The parent [ViewGroup] that will contain the fragment's UI (if any).
     * @param savedInstanceState The previously saved state, if the fragment is being re-created.
     * @return The root [View] of the inflated layout for [HomeFragment]
     *         (a [ConstraintLayout] in this case).
     * @throws NullPointerException If a required child view is missing from the layout.
     *
     * *Modifies*: `binding` (initializes or updates the reference).
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Id of the first required child view that is missing
        var missingId = R.id.actionBarBottomBorder
        if (ViewFinder.findChildViewById<View>(R.id.actionBarBottomBorder, view) != null) {
            missingId = R.id.multiContent
            val multiContentView = ViewFinder.findChildViewById<View>(R.id.multiContent, view)
            if (multiContentView != null) {
                val multiContent = MultiContentBinding.bind(multiContentView)
                missingId = R.id.multiContentActionBar
                // The action bar, container and image views are only checked for presence; they
                // are not kept in the binding.
                if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.multiContentActionBar, view) != null) {
                    missingId = R.id.multiContentCl
                    if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.multiContentCl, view) != null) {
                        missingId = R.id.multiContentIv
                        if (ViewFinder.findChildViewById<ImageView>(R.id.multiContentIv, view) != null) {
                            missingId = R.id.multiContentLibraryButton
                            val libraryButton =
                                ViewFinder.findChildViewById<ImageButton>(R.id.multiContentLibraryButton, view)
                            if (libraryButton != null) {
                                missingId = R.id.multiContentSearchButton
                                val searchButton =
                                    ViewFinder.findChildViewById<ImageButton>(R.id.multiContentSearchButton, view)
                                if (searchButton != null) {
                                    // The layout root must be a ConstraintLayout; any other root
                                    // type throws ClassCastException here rather than the
                                    // NullPointerException below.
                                    val root = view as ConstraintLayout
                                    binding = FragmentHomeBinding(root, multiContent, libraryButton, searchButton)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * @return The [ConstraintLayout] instance of the error layout in the Multi Content Part in
     *  [HomeFragment].
     *
     */
    override fun getErrorLayout() = binding?.multiContent?.errorLayout?.rootLayout

    /**
     * @return The [LinearLayout] instance of the action bar in the Multi Content Part in
     *  [HomeFragment].
     *
     */
    override fun getLoadingLayout(): LinearLayout? = binding?.multiContent?.progressLayout?.linearLayout

    /**
     * @return The [RecyclerView] instance of the Multi Content Part in [HomeFragment].
     *
     */
    override fun getContentRecyclerView() = binding?.multiContent?.recyclerView

    /**
     * @return The [Button] instance of the refresh button in [HomeFragment].
     *
     */
    override fun getRefreshButton() = binding?.multiContent?.refreshButton

    /**
     * @return The [SwipeRefreshView] instance of the swipeRefreshView in [HomeFragment].
     *
     */
    override fun getSwipeRefreshView() = binding?.multiContent?.swipeRefreshView

    /**
     * @return The [Button] instance of the retry button in [HomeFragment].
     *
     */
    override fun getErrorRetryButton() = binding?.multiContent?.errorLayout?.fourthChild as Button?

    /**
     * Access the RecyclerView of the Multi Content swipeRefreshView, which is scrolled smoothly
     * upon interaction with the action button.
     *
     * @return The RecyclerView instance, or `null` if the view is not available.
     *
     */
    override fun getSwipeRecyclerView(): RecyclerView? = binding?.multiContent?.swipeRefreshView?.binding?.swipeRefreshRecyclerView

    /**
     *  Handles the action event triggered by the user.
     *
     *  Overrides the [ActionListener] interface and scrolls the content back to the top.
     *
     */
    override fun onAction() {
        // Scrolls whichever RecyclerView getSwipeRecyclerView returns, which is null once
        // the view is destroyed.
        scrollToTop()
    }

    /**
     * Sets up the UI after the fragment's root view has been created.
     *
     * This exposes the [View] and an optional [Bundle] containing the fragment's previously
     * saved state. It is called immediately after [onCreateView] has returned but before any saved state has been restored.
     * This method performs the following key setup tasks:
     *  - Calls its parent method [BaseMultiContentFragment.onViewCreated] as part of the base setup logic.
     *  - Invokes [applyContentPadding] to handle content padding adjustments.
     *  - Starts listening to the view model for any data changes by calling `startListening`
     *    on the [HomeFeedViewModel].
     *  - Calls [setupClickListeners] to register click listeners for UI components.
     *  - Calls [requestNotificationPermission] to request notification permissions if needed.
     *
     * @param view The root [View] of the fragment, as returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *      from a previous saved state as given here.
     *
     * @see BaseMultiContentFragment.onViewCreated
     * @see applyContentPadding
     * @see setupClickListeners
     * @see requestNotificationPermission
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base setup runs first; the steps below rely on the binding set in onCreateView, which is
        // non-null at this point.
        super.onViewCreated(view, savedInstanceState)
        // No-op when the refresh button is absent from the binding.
        applyContentPadding()
        // Called on every view creation, including after returning from a back-stack entry.
        viewModel.startListening()
        setupClickListeners()

        requestNotificationPermission()
    }

    /**
     *  Apply content padding to the given view.
     *
     *  This method applies large horizontal spacing and small vertical spacing to the actionView.
     *
     */
    private fun applyContentPadding() {
        getRefreshButton()?.apply {
            // Pixel values already converted from dp for the current screen density.
            val horizontalSpacing = this@HomeFragment.resources.getDimensionPixelSize(com.nurun.tva_sports.R.dimen.large_spacing)
            val verticalSpacing = this@HomeFragment.resources.getDimensionPixelSize(com.nurun.tva_sports.R.dimen.small_spacing)

            setPadding(
                horizontalSpacing,
                verticalSpacing,
                horizontalSpacing,
                verticalSpacing
            )
        }
    }

    /**
     * Navigates to content-specific screen with given parameters
     *
     * @param contentAlias The alias of the content item
     * @param parentAlias The alias of the parent of the content item
     * @param slug The unique identifier for the content to navigate to
     * @param title The display title of the content item
     * @param owner The content owner identifier
     * @param mediaType The media type identifier
     *
     * @see NavigationDirections2.create for navigation action creation
     *
     */
    override fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String,
    ) {
        // The content alias is not part of the navigation arguments.
        findNavController().navigate(NavigationDirections2.create(slug, title, owner, mediaType, parentAlias))
    }

    /**
     * Creates the content click navigator for the home screen.
     *
     * This method creates a [ContentClickHandler] which handles navigation when users click on content items.
     *
     * @return A configured [ContentClickListener] instance to handle content item clicks
     * @see ContentClickHandler specific implementation
     */
    override fun createNavigator(): ContentClickListener =
        ContentClickHandler(
            context,
            findNavController(),
            mediaRepository,
            TrackingSourceType.SOURCE_TYPE_CONTENT,
            downloadRepository,
        )

    /**
     * Creates a new instance of [FeedHeaderAdapter] for the home screen header.
     *
     * @return A [HeaderAdapter] ready to be used for header section management
     * @see FeedHeaderAdapter
     */
    override fun createHeaderAdapter(): HeaderAdapter = FeedHeaderAdapter(browseRepository, navigator)

    /**
     * Sets up the observation of [HomeFeedViewModel]s data.
     *
     * This method configures observers to update the UI based on data changes from the ViewModel.
     * It observes:
     * - The content LiveData from the ViewModel using [contentObserver]
     * - The loading state, through [observeLoadingState]
     *
     * @see HomeFeedViewModel.getContent
     * @see observeLoadingState
     * @see contentObserver
     *
     */
    override fun observeViewModel() {
        // The base class observers are registered before the content observer.
        super.observeViewModel()

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // reusing the same field after view re-creation does not stack observers.
        viewModel.getContent().observe(viewLifecycleOwner, contentObserver)

        // Loading state
        observeLoadingState()
    }

    /**
     * Configures click listeners for the search and library buttons on the home screen.
     *
     * The method implements the following click bindings:
     * - searchButton -> navigateToSearch
     * - libraryButton -> navigateToLibrary
     *
     * @see navigateToSearch
     * @see navigateToLibrary
     */
    private fun setupClickListeners() {
        // The binding is set in onCreateView and cleared in onDestroyView, so the listeners live
        // only as long as the view.
        binding?.searchButton?.setOnClickListener {
            navigateToSearch()
        }
        binding?.libraryButton?.setOnClickListener {
            navigateToLibrary()
        }
    }

    /**
     * Navigates to the library screen when the library button is clicked.
     *
     * The library is opened for the content owner of this screen, with no media type filter.
     *
     * @see LibraryNavigationActions.libraryAction
     * @see setupClickListeners
     */
    private fun navigateToLibrary() {
        findNavController().navigate(LibraryNavigationActions.libraryAction(contentOwner, emptyArray()))
    }

    /**
     * Navigates to the destination of the search button when it is clicked.
     *
     * @see RefreshNavigationActions.searchAction
     * @see setupClickListeners
     */
    private fun navigateToSearch() {
        findNavController().navigate(RefreshNavigationActions.searchAction())
    }

    /**
     * Callback invoked when the fragment's view is being destroyed.
     *
     * Clears the binding reference in [HomeFragment] to avoid memory leaks, then calls
     * super.onDestroyView().
     *
     */
    override fun onDestroyView() {
        // Cleared before the base teardown; the header getters return null from here on.
        binding = null
        super.onDestroyView()
    }
}
