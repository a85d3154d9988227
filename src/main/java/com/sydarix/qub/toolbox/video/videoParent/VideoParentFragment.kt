/*
 * Shows a video parent's detail screen on a shared base fragment. It takes its title, slug and
 * analytics from the fragment's navigation arguments and its media from the view model.
 * createHeaderAdapter wires the view model, the nested season, episode and related-content
 * adapters and the description click listener into one header adapter. The header rows can then
 * open the description dialog and render the seasons and related items.
 */
package com.sydarix.qub.toolbox.video.videoParent

import android.view.View
import app.content3.BackgroundImageSelector
import app.description.DescriptionDialogFragment
import app.ixtevia.BaseIxteViaFragment
import app.videoparent.VideoParentItemAdapter
import app.videoparent.VideoParentViewModel
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.navigation.ItemType
import content.holder.ContentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoParentFragment : BaseIxteViaFragment<VideoParentDto>() {

    ////////////////////////////////
    // region fields
    ////////////////////////////////

    override val viewModel: VideoParentViewModel by viewModel()

    override val itemType: ItemType = ItemType.VideoSeason

    // Opens the description dialog of the current media
    override val clickListener: View.OnClickListener = View.OnClickListener {
        // Every field is read from mediaLiveData when the click happens, so a click before media
        // has loaded passes nulls to newInstance.
        DescriptionDialogFragment.newInstance(
            viewModel.mediaLiveData.value?.title,
            viewModel.mediaLiveData.value?.description,
            viewModel.mediaLiveData.value?.castDetailsDto?.director,
            viewModel.mediaLiveData.value?.castDetailsDto?.castMembers,
            BackgroundImageSelector.selectImage(
                viewModel.mediaLiveData.value?.images,
                AspectRatioIdentifier.AR16x9
            )
        )
            .show(parentFragmentManager, "DescriptionDialogFragment")
    }

    private var expanded = false
    /**
     * createHeaderAdapter passes this result as displayBlurryImage, so the flag decides whether
     * the header shows the blurred image.
     */
    override fun hasPlayableContent(): Boolean {
        return expanded
    }

    override fun getFamilyType(): FamilyTypeEnum = FamilyTypeEnum.TVAPLUS
    /**
     * Each call parses the argument bundle again with fromBundle and returns an empty string when
     * the fragment has no arguments.
     */
    override fun getScreenTitle(): String =
        this.arguments?.let { VideoParentFragmentArgs.fromBundle(it).videoParentTitle } ?: ""
    override fun getContentAlias(): String =
        this.arguments?.let { VideoParentFragmentArgs.fromBundle(it).slug } ?: ""
    /**
     * Returns null when the fragment has no arguments.
     */
    override fun getAnalyticsDto(): AnalyticsDto? =
        this.arguments?.let { VideoParentFragmentArgs.fromBundle(it).analyticsDto } ?: null

    // endregion

    ////////////////////////////////
    // region RECYCLERVIEW
    ////////////////////////////////

    private var detailsTag: String? = MultiContentTypeEnum.VIDEO_PARENT_DETAILS.value

    /**
     * Returns detailsTag, which starts as the value of VIDEO_PARENT_DETAILS.
     */
    override fun getContentType(): String? =
        detailsTag

    /**
     * Passes the nested seasons, episodes and related-content adapters together with their
     * fixed-size flags, and uses browseRepository as the theme provider. Because it reads
     * viewLifecycleOwner, it must run only after the fragment's view exists; reading that owner
     * earlier throws IllegalStateException.
     */
    override fun createHeaderAdapter(): ContentAdapter {
        return VideoParentItemAdapter(
            context = context,
            onShowMoreDescriptionTextViewListener = clickListener,
            seasonsAdapter = seasonsAdapter,
            seasonEpisodesScreenAdapter = seasonEpisodesScreenAdapter,
            displayBlurryImage = hasPlayableContent(),
            seasonEpisodesRecyclerViewHasFixedSize = isSeasonsEnabled(),
            relatedContentsScreenAdapter = relatedContentsScreenAdapter,
            relatedContentsRecyclerViewHasFixedSize = isRelatedEnabled(),
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = parentFragmentManager,
            navigator = navigator,
            adManagerService = viewModel.getAdManagerService(),
            advertisementPositionResolver = viewModel.advertisementPositionResolver,
            viewModel = viewModel,
            themeProvider = browseRepository
        )
    }

    // endregion

}
