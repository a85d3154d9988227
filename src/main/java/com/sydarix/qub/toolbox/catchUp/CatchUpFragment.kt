/*
 * Shows the catch-up page by giving BaseMultiContentFragment its own views, family type and page
 * type through overridden hooks. The binding exists only between onCreateView and onDestroyView,
 * so every view getter returns null outside that window. Data loads through
 * HomePageViewModel.loadFamilyPage with TVAPLUS and pageType, and the view model decides when a
 * fresh load is needed. Taps go to a ContentClickHandler tagged with the replay source type. A
 * replay screen view is tracked once each time the fragment is created.
 */
package com.sydarix.qub.toolbox.catchUp

import app.callbacks.ActionListener
import analytics.AnalyticsEventService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import com.sydarix.qub.toolbox.NavigationDirections2
import com.sydarix.qub.toolbox.actionBarVisibility
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import com.nurun.tva_sports.R
import app.page.content.BaseMultiContentFragment
import databinding.CatchUpBinding
import app.home2.HomePageViewModel
import app.navigation.click.ContentClickHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

open class CatchUpFragment :
    BaseMultiContentFragment(), ActionListener {

    /**
     * Nullable because the fragment can outlive its view; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var binding: CatchUpBinding? = null

    private val analyticsService: AnalyticsEventService by inject(named("ANALYTICS_EVENT_SERVICE"))

    override val viewModel: HomePageViewModel by viewModel()

    override fun getFamilyType(): FamilyTypeEnum = FamilyTypeEnum.TVAPLUS

    /**
     * Open, so a subclass can override it; loadFamilyData reads it on every load.
     */
    open val pageType: PageTypeEnum = PageTypeEnum.LATEST_VIDEOS

    private fun sendScreenView() {
        analyticsService.trackReplay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate rather than onViewCreated, so coming back from the back stack, which
        // rebuilds only the view, does not track it again.
        sendScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CatchUpBinding
        .inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        // From here on, all view getters below return null.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.catch_up))
        // Runs once the binding exists. It matches the title text's visibility to the action bar
        // and does nothing when actionBar is null.
        updateContentVisibility()
    }

    override fun getSwipeRefreshView(): SwipeRefreshView? = binding?.multiContent?.swipeRefreshView

    override fun getContentType(): String? = MultiContentTypeEnum.CATCH_UP_CONTENT.value

    /**
     * Triggered through ActionListener and scrolls the content list back to the top.
     */
    override fun onAction() {
        scrollToTop()
    }

    override fun getErrorLayout() = binding?.multiContent?.errorLayout?.root

    override fun getLoadingLayout() = binding?.multiContent?.progressLayout?.linearLayout

    override fun getContentRecyclerView() = binding?.multiContent?.recyclerView

    /**
     * The retry button is the error layout's fourthChild. The nullable cast lets a missing binding
     * come through as null.
     */
    override fun getErrorRetryButton() = binding?.multiContent?.errorLayout?.fourthChild as Button?

    override fun getSwipeRecyclerView() = binding?.multiContent?.swipeRefreshView?.binding?.swipeRefreshRecyclerView

    override fun getRefreshButton() = binding?.multiContent?.refreshButton

    override fun loadFamilyData(refresh: Boolean, persistData: Boolean) {
        viewModel.loadFamilyPage(getFamilyType(), pageType, refresh, persistData)
    }

    override fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // Builds the directions from the slug, title, owner, media type and parent alias, then
        // hands them straight to this fragment's NavController.
        NavigationDirections2.create(slug, title, owner, mediaType, parentAlias).let(findNavController()::navigate)
    }

    /**
     * Passes the base class's mediaRepository as the player shared view model and tags taps with
     * the replay tracking source.
     */
    override fun createNavigator(): ContentClickHandler =
        ContentClickHandler(
            context = context,
            navController = findNavController(),
            playerSharedViewModel = mediaRepository,
            trackingSourceType = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_REPLAY
        )

    /**
     * Leaves the decision to the view model, which gets only the refresh and persist flags.
     */
    override fun shouldLoadFresh(
        familyType: FamilyTypeEnum,
        shouldRefreshData: Boolean,
        shouldPersistData: Boolean
    ): Boolean = viewModel.needsRefresh(shouldRefreshData, shouldPersistData)

    private fun updateContentVisibility() {
        actionBar?.let { actionBar ->
            binding?.titleTextView?.visibility = actionBar.actionBarVisibility()
        }
    }
}
