/*
 * Shows one channel's details and navigates to its streams or to other content. loadFamilyData
 * asks ChannelDetailsViewModel to load the channel named by the "slug" navigation argument.
 * observeViewModel ties dtoObserver to the view model's details LiveData, and each emission fills
 * the header and footer adapters and sets the screen title. Clicks on a stream in the header build
 * a stream destination, and the analytics for it carry the channel id that has been loaded.
 */
package com.sydarix.qub.toolbox.channel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.click.ContentClickHandler
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.NavigationDirections2
import com.sydarix.qub.toolbox.VideoStreamDirections
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import feedadapter.ContentListAdapter
import app.home.headers.HeaderThreeDelegate
import app.home.headers.HeaderTwoDelegate
import content.holder.ContentAdapter
import content.holder.HeaderTwoClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.page.content.BaseMultiContentFragment
import toolbox.channel.ChannelDetailsViewModel

/**
 * Fragment for displaying channel details and navigating to streams.
 *
 * The channel is loaded from the "slug" argument passed by the navigation component.
 */

class ChannelDetailsFragment : BaseMultiContentFragment() {

    /**
     * A null emission is still passed to both adapters and to setSelectedContentAlias.
     */
    private val dtoObserver: Observer<ChannelDetailsDto?> = Observer { details ->
        val header = multiContentHeaderAdapter
        // The base-class field has a wider type, so content is set only when the field holds a
        // HeaderTwoDelegate.
        if (header is HeaderTwoDelegate) {
            header.setContent(details)
        }
        val footer = multiContentFooterAdapter
        if (footer is HeaderThreeDelegate) {
            footer.setContent(details)
        }
        setSelectedContentAlias(details?.title)
        // The title is read back from the stored alias, so it shows whatever
        // setSelectedContentAlias kept.
        setTitle(getSelectedContentAlias())
    }
    override fun getContentType(): String? = MultiContentTypeEnum.CHANNEL_DETAILS.value
    override val viewModel: ChannelDetailsViewModel by viewModel()
    override fun getFamilyType(): FamilyTypeEnum = FamilyTypeEnum.TVAPLUS
    /**
     * Starts true and gates the first load in onViewCreated.
     */
    private var loadOnCreate = true

    override fun createFooterAdapter(): ContentListAdapter = HeaderThreeDelegate()

    /**
     * Passes the clicked stream's slug on to navigateToStream.
     */
    override fun createHeaderAdapter(): ContentAdapter = HeaderTwoDelegate(object : HeaderTwoClickListener {
        override fun onClick(streamSlug: String) {
            navigateToStream(streamSlug)
        }
    })

    override fun createNavigator(): ContentClickHandler =
        ContentClickHandler(context, findNavController(), mediaRepository, trackingSourceType)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (loadOnCreate) {
            // The first load asks for no refresh and uses the base class's persistDataEnabled
            // setting.
            loadContent(getFamilyType(), false, persistDataEnabled)
        }
    }

    override fun loadFamilyData(refresh: Boolean, persistData: Boolean) {
        viewModel.loadChannel(getSlugArgument(), refresh, persistData)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to viewLifecycleOwner, so LiveData drops this observer when the view is destroyed.
        viewModel.getDetails().observe(viewLifecycleOwner, dtoObserver)
    }

    private fun getSlugArgument(): String {
        arguments?.let {
            return ChannelDetailsFragmentArgs.fromBundle(it).slug
        }
        // With no arguments bundle, an empty slug goes to loadChannel.
        return ""
    }

    private fun navigateToStream(streamSlug: String) {
        // This reads the current value without observing it. Before the load finishes it can be
        // null, and the analytics id is then null.
        val details = viewModel.getDetails().value
        findNavController().navigate(VideoStreamDirections.create(
            streamSlug, AnalyticsDto(trackingSourceType.value, details?.id))
        )
    }

    override fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // Calls the private five-parameter overload with the arguments reordered and without
        // contentAlias, so this method does not call itself.
        navigateToContent(slug, title, parentAlias, owner, mediaType)
    }

    private fun navigateToContent(
        slug: String,
        title: String,
        parentAlias: String,
        owner: String,
        mediaType: String
    ) {
        // create takes owner and mediaType before parentAlias, which is not the order of this
        // method's own parameters.
        NavigationDirections2.create(
            slug, title, owner, mediaType, parentAlias
        ).also { navDirections ->
            findNavController().navigate(
                navDirections
            )
        }
    }

    companion object {

        /**
         * The same source type goes to the click handler and to stream analytics.
         */
        private val trackingSourceType = TrackingSourceType.SOURCE_TYPE_CONTENT
    }
}
