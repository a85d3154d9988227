package app.videoparent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.ParentContentHeaderBinding
import app.clicks.ScreenContentAdapter
import app.multicontent.toContentPresentation
import app.multicontent.viewholder.MultiContentAdapter
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.contentscreen.ContentDetailAdapter
import app.contentscreen.IxteViaModel
import app.ixtevia.formatDuration
import app.content3.BackgroundImageSelector
import app.content3.ContentDetailDto
import app.labels.LabelProvider
import ads.AdSlotRenderer
import ui.state.UiStateConfiguration
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.getBackgroundColorRes
import com.sydarix.qub.toolbox.getParentPlaceholderRes

/**
 * Header adapter for a video parent page: mapContent turns the content into a IxteViaModel and
 * VideoParentViewHolder binds it.
 */
internal class VideoParentItemAdapter(
    context: Context?,
    navigator: ContentClickListener?,
    onShowMoreDescriptionTextViewListener: View.OnClickListener?,
    seasonsAdapter: MultiContentAdapter,
    seasonEpisodesScreenAdapter: ScreenContentAdapter,
    displayBlurryImage: Boolean,
    seasonEpisodesRecyclerViewHasFixedSize: Boolean,
    relatedContentsScreenAdapter: ScreenContentAdapter,
    relatedContentsRecyclerViewHasFixedSize: Boolean,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager,
    adManagerService: AdSlotRenderer,
    advertisementPositionResolver: LabelProvider,
    private val viewModel: VideoParentViewModel,
    themeProvider: ComposableWrapper
) : ContentDetailAdapter<VideoParentDto>(
    context = context,
    navigator = navigator,
    onShowMoreDescriptionTextViewListener = onShowMoreDescriptionTextViewListener,
    seasonsAdapter = seasonsAdapter,
    seasonEpisodesScreenAdapter = seasonEpisodesScreenAdapter,
    displayBlurryImage = displayBlurryImage,
    seasonEpisodesRecyclerViewHasFixedSize = seasonEpisodesRecyclerViewHasFixedSize,
    relatedContentsScreenAdapter = relatedContentsScreenAdapter,
    relatedContentsRecyclerViewHasFixedSize = relatedContentsRecyclerViewHasFixedSize,
    lifecycleOwner = lifecycleOwner,
    fragmentManager = fragmentManager,
    adManagerService = adManagerService,
    advertisementPositionResolver = advertisementPositionResolver,
    themeProvider = themeProvider
) {
    /**
     * Constructor values are kept as private properties so onCreateViewHolder and mapContent can
     * read them.
     */
    private val context = context
    private val navigator = navigator
    private val onShowMoreDescriptionTextViewListener = onShowMoreDescriptionTextViewListener

    private val displayBlurryImage = displayBlurryImage

    private val themeProvider = themeProvider

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        val binding = ParentContentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
        return VideoParentViewHolder(binding, navigator, viewModel, themeProvider, onShowMoreDescriptionTextViewListener)
    }

    override fun mapContent(contentDto: ContentDto): Any? {
        // Sets content as a side effect. Input that is not a ContentDetailDto leaves content null,
        // and every header field below then falls back to an empty string or null.
        content = contentDto as? ContentDetailDto

        // Missing images give empty URLs rather than null.
        val portraitImageUrl = content?.images?.let {
            BackgroundImageSelector.select(it, AspectRatioIdentifier.AR16x9)
        } ?: ""
        val landscapeImageUrl = content?.images?.let {
            BackgroundImageSelector.select(it, AspectRatioIdentifier.AR1x1)
        } ?: ""
        val imageRatios = content?.images
        val displayBlurryImage = this.displayBlurryImage
        val headerTitle = content?.title ?: ""
        val headerDescription = content?.description ?: ""
        val headerParentRating = content?.obdeTro
        val headerChannelLogoUrl = content?.channelLogoUrl
        val headerReleaseYear = content?.releaseYear
        val headerDuration = content?.let { it.formatDuration(context) }
        val headerCastDetails = content?.castDetailsDto
        val headerGenres = content?.genres
        // These extensions are called on content even when it is null.
        val playerOverlayImageResId = content.getParentPlaceholderRes()
        val backgroundColorResId = content.getBackgroundColorRes()

        // Sponsors with no presentation data are dropped; no sponsors at all gives null rather
        // than an empty list.
        val sponsoredPartners = content?.sponsors?.mapNotNull { sponsorContent ->
            sponsorContent.toContentPresentation()?.multiContentData
        }

        val isShowMoreDescriptionTextView = isShowMoreDescription()

        // A card action needs mapped content; without it the header gets NoCardAction.
        val uiStateConfiguration = this.content?.let {
            UiStateConfiguration.ContentCardAction(it)
        } ?: UiStateConfiguration.NoCardAction

        return IxteViaModel(
            portraitImageUrl = portraitImageUrl,
            landscapeImageUrl = landscapeImageUrl,
            images = imageRatios,
            displayBlurryImage = displayBlurryImage,
            headerTitle = headerTitle,
            headerDescription = headerDescription,
            headerParentRating = headerParentRating,
            headerChannelLogoUrl = headerChannelLogoUrl,
            headerReleaseYear = headerReleaseYear,
            headerDuration = headerDuration,
            headerCastDetails = headerCastDetails,
            headerGenres = headerGenres,
            playerOverlayImageResId = playerOverlayImageResId,
            backgroundColorResId = backgroundColorResId,
            sponsoredPartners = sponsoredPartners,
            isShowMoreDescriptionTextView = isShowMoreDescriptionTextView,
            uiStateConfiguration = uiStateConfiguration,
            trailerPresentation = (this.content as? VideoParentDto)?.trailer,
        )
    }
}
