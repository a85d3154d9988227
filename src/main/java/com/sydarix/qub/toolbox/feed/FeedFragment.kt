/*
 * Shows the detail page for one feed: it loads the feed by the slug in its navigation arguments,
 * then redraws the header each time the view model publishes a feed. When the view is created it
 * sets the fallback title, shows the follow button, loads the background and starts the view model
 * listening, all before the base class setup runs. Each feed emission sets the title, decides
 * whether the follow button is visible, and passes the feed to the header adapter. The header's
 * region button opens a region dialog, and choosing a region closes it and refreshes the page.
 */
package com.sydarix.qub.toolbox.feed

import feed.adapter.FeedHeaderAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.click.ContentClickHandler
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.NavigationDirections2
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.page.PageFragmentArgs
import content.holder.ContentAdapter
import ui.ext.dismissSafely
import app.library.LibraryButtonConfiguration
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.page.content.MultiContentHeaderFragment
import app.region.RegionDialogFragment
import app.region.RegionSelectListener
import feed2.FeedViewModel

class FeedFragment : MultiContentHeaderFragment() {
    companion object {
        private val TRACKING_SOURCE = TrackingSourceType.SOURCE_TYPE_CONTENT
    }

    override fun getContentType(): String? = MultiContentTypeEnum.FEED_DETAILS.value
    override val viewModel: FeedViewModel by viewModel()
    override fun getFamilyType(): FamilyTypeEnum = FamilyTypeEnum.INFO

    /**
     * bindFeed also handles a null feed and then binds the header with only the fallback title.
     */
    private val feedObserver = Observer<FeedDto?> { onFeedChanged(it);  }
    private val clickListener = View.OnClickListener {onRegionButtonClick(it) }

    private fun onFeedChanged(feed:FeedDto?) {
        bindFeed(feed)
    }

    fun onRegionButtonClick(it: View?) {
        showRegionDialog(it)
    }

    private fun bindFeed(feed:FeedDto?) {
        if(feed != null) {
            // The follow button stays visible only for SOURCE feeds while the view model's feature
            // flag is on. Its configuration carries the feed and the view lifecycle owner, so the
            // button tracks library state for this feed.
            if(feed.subTypologyEnum == FeedSubTypologyEnum.SOURCE && viewModel.featureEnabled) {
                showFollowButton()
                binding?.followButton?.setConfiguration(
                    LibraryButtonConfiguration(feed, viewLifecycleOwner, parentFragmentManager)
                )
            } else {
                hideFollowButton()
            }
        }
        // Title order is header title, then feed title, then the navigation title. For example,
        // headerTitle "" and title "News" gives "News". A null feed with a "Sports" argument gives
        // "Sports".
        val title = feed?.headerTitle.orEmpty().ifEmpty { feed?.title.orEmpty() }.ifEmpty {
            getFallbackTitle()
        }
        bind(feed?.header, title)
        // The action bar is hidden again on every feed emission, not only the first.
        actionBar?.hide()
        val adapter = multiContentHeaderAdapter
        // Content is bound only when the base class holds a FeedHeaderAdapter, which
        // createHeaderAdapter supplies.
        if(adapter is FeedHeaderAdapter) {
            adapter.setContent(feed)
        }
    }

    /**
     * With no arguments bundle, the fallback title and the slug are both the empty string.
     */
    private fun getFallbackTitle() : String = arguments?.let { FeedFragmentArgs.fromBundle(it).title } ?: ""

    private fun getFeedSlug() : String = arguments?.let { FeedFragmentArgs.fromBundle(it).slug } ?: ""

    private fun showRegionDialog(anchor: View?) {
        // The selection callback dismisses the dialog first and then reloads the page through
        // refresh.
        var dialog = RegionDialogFragment.create(viewLifecycleOwner)
        dialog.setListener(object : RegionSelectListener {
            override fun onRegionSelected() {
                dialog.dismissSafely()
                refresh()
            }
        })
        dialog.show(parentFragmentManager, "UserRegionDialogFragment")
    }

    override fun navigateToContent(contentAlias: String, parentAlias: String, slug: String, title: String, owner: String, mediaType: String) {
        // The target comes from generated directions built from slug, title, owner, mediaType and
        // parentAlias.
        val action = NavigationDirections2.create(slug, title, owner, mediaType, parentAlias)
        findNavController().navigate(action)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Because the observer is tied to viewLifecycleOwner, it is dropped when the view is
        // destroyed and added again when the view is recreated.
        viewModel.getFeedLiveData().observe(viewLifecycleOwner,feedObserver)
        observeLoadingState()
    }

    override fun createNavigator(): ContentClickHandler {
        return ContentClickHandler(context, findNavController(), mediaRepository, TRACKING_SOURCE, configService = viewModel.configService)
    }

    override fun createHeaderAdapter(): ContentAdapter {
        return FeedHeaderAdapter(navigator, clickListener, browseRepository)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setSelectedContentAlias(getFallbackTitle())
        // The button starts out visible, and bindFeed hides it once a feed arrives that does not
        // qualify.
        showFollowButton()
        // The background URL is read from the same bundle, using PageFragmentArgs.
        setBackgroundUrl(arguments?.let { PageFragmentArgs.fromBundle(it).imageUrl })
        backgroundUrlValue?.let { loadBackground(it) }
        viewModel.startListening()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun loadFamilyData(refresh: Boolean, persistData: Boolean) {
        // The refresh and persistData flags pass straight through to the view model, along with
        // the slug from the arguments.
        viewModel.loadFeed(getFeedSlug(), refresh, persistData)
    }
}
