/*
 * Shows the sports family screen on top of a shared multi-content base fragment. onCreateView
 * inflates the layout, requires the multiContent and sportActionBar children, and keeps both in
 * _binding. The getters give the base class the error, loading, list, refresh and swipe views from
 * that binding, and return null once onDestroyView clears it. onViewCreated initializes the view
 * model and wires the action bar's title and two buttons, which navigate to the search and library
 * destinations. Data loading goes to the view model, content clicks go to a ContentClickHandler,
 * and navigateToContent does nothing on this screen.
 */
package com.zendevex.tvasports.sport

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
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import com.nurun.tva_sports.R
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import ui.binding.IncludedLayoutBinding
import app.ui.binding.MultiContentBinding
import screenbinding.SportBinding
import sportmodel.SportViewModel
import util.ViewFinder

class SportFragment : BaseMultiContentFragment(), ActionListener {

    override val viewModel: SportViewModel by inject()
    /**
     * Set only in onCreateView and cleared in onDestroyView, so every accessor below must handle
     * null outside the view's lifetime.
     */
    private var _binding: SportBinding? = null
    override fun getFamilyType(): FamilyTypeEnum = FamilyTypeEnum.TVASPORTS
    override fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // Nothing to do on this screen
    }

    /**
     * Resolved from Koin under a named qualifier when the fragment is constructed, not when the
     * view is created; it is then passed to the library action.
     */
    private val contentOwner: ContentOwnerEnum = get(qualifier = named("TVAS_CONTENT_OWNER_TYPE_NAME"))
    /**
     * Builds the click handler from the fragment's nav controller and the base class's
     * mediaRepository and downloadRepository, tagging clicks with the content tracking source
     * type.
     */
    override fun createNavigator(): ContentClickListener {
        return ContentClickHandler(
            context = context,
            navController = findNavController(),
            playerSharedViewModel = mediaRepository,
            trackingSourceType = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT,
            featureFlagService = downloadRepository
        )
    }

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
        // The "as Button?" cast leaves a null unchanged, but throws ClassCastException if that
        // child exists and is not a Button.
        return _binding?.multiContent?.errorLayout?.fourthChild as Button?
    }

    /**
     * Callback from ActionListener; it only scrolls the content list back to the top.
     */
    override fun onAction() {
        scrollToTop()
    }

    override fun getSwipeRecyclerView(): RecyclerView? {
        return _binding?.multiContent?.swipeRefreshView?.binding?.swipeRefreshRecyclerView
    }

    override fun getSwipeRefreshView(): SwipeRefreshView? = _binding?.multiContent?.swipeRefreshView

    /**
     * The refresh and persistData flags are passed to the view model unchanged.
     */
    override fun loadFamilyData(refresh: Boolean, persistData: Boolean) {
        viewModel.loadData(refresh, persistData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sport, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.multiContent
        val multiContentView = ViewFinder.findChildViewById<View>(R.id.multiContent, view)
        if (multiContentView != null) {
            val multiContent = MultiContentBinding.bind(multiContentView)
            val actionBarView = ViewFinder.findChildViewById<View>(R.id.sportActionBar, view)
            if (actionBarView != null) {
                val actionBar = IncludedLayoutBinding.bindActionBar(actionBarView)
                // The layout root must be a ConstraintLayout; any other root throws
                // ClassCastException here.
                val layout = view as ConstraintLayout
                _binding = SportBinding(layout, multiContent, actionBar)
                return layout
            }
            missingId = R.id.sportActionBar
        }
        // Reached only when a required child is missing; the inflated view is dropped and the
        // fragment fails with a named resource instead of a silent null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the ViewModel
        viewModel.initialize()

        bindActionBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the base teardown can still reach the views through the getters.
        _binding = null
    }

    /**
     * Bind the action bar for the Sport Fragment
     */
    private fun bindActionBar() {
        // Skipped entirely if the binding is null. The title and both buttons are cast with
        // nullable casts, so a null child is ignored, but a child of the wrong type throws.
        _binding?.sportActionBar?.let { actionBar ->
            // Set the title
            actionBar.secondChild.let {
                (it as TextView?)?.setText(R.string.title_sport)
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
     * Created as property initializers during construction, so both listeners already exist when
     * bindActionBar runs from onViewCreated.
     */
    private val leftButtonListener = View.OnClickListener { view ->
        // This will be called when the left button is clicked
         openSportList(view)
    }

    private val rightButtonListener = View.OnClickListener { view ->
        // This will be called when the right button is clicked
        openSportContent(view)
    }

    fun openSportContent(it: View) {
        // Opens the library for the injected content owner with an empty array argument.
        val destination = LibraryNavigationActions.Companion.libraryAction(contentOwner, emptyArray())
        findNavController().navigate(destination)
    }

    fun openSportList(it: View) {
        val destination =
            RefreshNavigationActions.Companion.searchAction()

        findNavController().navigate(destination)
    }
}
