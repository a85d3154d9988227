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
import com.sydarix.qub.toolbox.NavigationDirections
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.page.PageFragmentArgs
import content.holder.ContentAdapter
import ui.ext.dismissSafely
import app.library.LibraryButtonConfiguration
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.page.content.MultiContentHeaderFragment
import app.region.RegionDialogFragment
import com.sydarix.qub.toolbox.feed.RegionDialogListener
import feed2.FeedViewModel

/**
 * Header page for one feed. The feed is loaded by the slug from the navigation arguments, and a
 * follow button is offered only for source feeds.
 */
class FeedFragment : MultiContentHeaderFragment() {
    companion object {
        private val TRACKING_SOURCE = TrackingSourceType.SOURCE_TYPE_CONTENT
    }

    override var contentType: String? = MultiContentTypeEnum.FEED_DETAILS.value
    override val viewModel: FeedViewModel by viewModel()
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.INFO

    /**
     * The observer takes a non-null FeedDto, but bindFeed also handles null and then binds the
     * header with only the fallback title.
     */
    private val feedObserver = Observer<FeedDto> { onFeedChanged(it);  }
    private val clickListener = View.OnClickListener {onRegionButtonClick(it) }

    private fun onFeedChanged(feed:FeedDto?) {
        bindFeed(feed)
    }

    private fun onRegionButtonClick(it: View?) {
        showRegionDialog(it)
    }

    private fun bindFeed(feed:FeedDto?) {
        // A null feed leaves the follow button as onViewCreated set it, which is shown.
        if(feed != null) {
            if(feed.subTypologyEnum == FeedSubTypologyEnum.SOURCE && viewModel.isFeatureEnabled()) {
                showFollowButton()
                binding?.followButton?.setConfiguration(
                    LibraryButtonConfiguration(feed, viewLifecycleOwner, parentFragmentManager)
                )
            } else {
                hideFollowButton()
            }
        }
        // Title priority: headerTitle, then title, then the title argument, then "". For example,
        // headerTitle "" and title "News" gives "News".
        val title = feed?.headerTitle.orEmpty().ifEmpty { feed?.title.orEmpty() }.ifEmpty {
            getFallbackTitle()
        }
        bind(feed?.header, title)
        hostActivity()?.l()
        val adapter = headerAdapter
        // Only a FeedHeaderAdapter receives the feed content; any other header adapter is bound
        // through bind() alone.
        if(adapter is FeedHeaderAdapter) {
            adapter.setContent(feed)
        }
    }

    /**
     * Returns "" when the fragment has no arguments.
     */
    private fun getFallbackTitle() : String = arguments?.let { FeedFragmentArgs.fromBundle(it).title } ?: ""

    private fun getFeedSlug() : String = arguments?.let { FeedFragmentArgs.fromBundle(it).slug } ?: ""

    private fun showRegionDialog(anchor: View?) {
        // The listener captures this dialog instance, so a confirmation dismisses that same dialog
        // before the feed is reloaded with defaults.
        var dialog = RegionDialogFragment.factory.create(owner = viewLifecycleOwner)
        dialog.setListener(object : RegionDialogListener {
            override fun onConfirm() {
                dialog.dismissSafely()
                refreshWithDefaults()
            }
        })
        dialog.show(parentFragmentManager, "UserRegionDialogFragment")
    }

    override fun openContentDetail(contentAlias: String, parentAlias: String, slug: String, title: String, owner: String, mediaType: String) {
        val action = NavigationDirections.factory(slug, title, owner, mediaType, parentAlias)
        findNavController().navigate(action)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.feedLiveData.observe(viewLifecycleOwner,feedObserver)
        observeLoadingState()
    }

    override fun createContentController(): ContentClickHandler {
        return ContentClickHandler(context, findNavController(), mediaRepository, TRACKING_SOURCE, configService = viewModel.configService)
    }

    override fun createAdapter(): ContentAdapter {
        return FeedHeaderAdapter(contentListener(),clickListener, displayOptions())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedContentAlias = getFallbackTitle()
        // Starts visible; bindFeed hides it once a loaded feed is not a source feed or the feature
        // is off.
        showFollowButton()
        backgroundUrl = arguments?.let { PageFragmentArgs.fromBundle(it).imageUrl }
        backgroundUrlValue?.let { loadBackground(it) }
        viewModel.prepare()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Without arguments the slug is "", so the load is requested with an empty slug.
     */
    override fun refreshFeed(refresh: Boolean, forceLoaded: Boolean) {
        viewModel.loadFeed(getFeedSlug(), refresh, forceLoaded)
    }
}
