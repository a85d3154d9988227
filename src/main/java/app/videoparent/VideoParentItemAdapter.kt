/*
 * Builds the header row of a video parent page: onCreateViewHolder inflates the header binding
 * into a VideoParentViewHolder, and mapContent turns incoming content into an IxteViaModel for
 * that holder to bind. Most constructor arguments go straight to ContentDetailAdapter, and a few
 * are also kept here for creating the holder and for mapping. mapContent first stores the cast
 * content in the inherited showContent property. It then reads every model field from that
 * property, together with the inherited libraryButtonVisible flag.
 */
package app.videoparent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.ParentContentHeaderBinding
import app.clicks.MultiContentAdapter as ScreenContentAdapter
import app.multicontent.toContentPresentation
import app.multicontent.viewholder.MultiContentAdapter
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.contentscreen.ContentDetailAdapter
import app.contentscreen.IxteViaModel
import app.ixtevia.formatDuration
import app.content3.BackgroundImageSelector
import app.content3.IxteVia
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
    showMoreDescriptionListener = onShowMoreDescriptionTextViewListener,
    seasonsAdapter = seasonsAdapter,
    seasonEpisodesAdapter = seasonEpisodesScreenAdapter,
    displayBlurryImage = displayBlurryImage,
    seasonEpisodesHasFixedSize = seasonEpisodesRecyclerViewHasFixedSize,
    relatedContentsAdapter = relatedContentsScreenAdapter,
    relatedContentsHasFixedSize = relatedContentsRecyclerViewHasFixedSize,
    lifecycleOwner = lifecycleOwner,
    fragmentManager = fragmentManager,
    adManagerService = adManagerService,
    advertisementPositionResolver = advertisementPositionResolver,
    themeProvider = themeProvider
) {
    /**
     * The constructor parameters are otherwise only handed to the base class, so these private
     * copies let onCreateViewHolder and mapContent reach them; context and navigator stay nullable
     * as received.
     */
    private val context = context
    private val navigator = navigator
    private val onShowMoreDescriptionTextViewListener = onShowMoreDescriptionTextViewListener

    private val displayBlurryImage = displayBlurryImage

    private val themeProvider = themeProvider

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        // viewType is not checked, so every view type gets the same header layout and the same
        // holder type.
        val binding = ParentContentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
        // Each holder gets the adapter's own viewModel, theme provider, navigator and description
        // listener, so all header rows share these instances.
        return VideoParentViewHolder(binding, navigator, viewModel, themeProvider, onShowMoreDescriptionTextViewListener)
    }

    /**
     * Always returns an IxteViaModel and never null, even for null or non-IxteVia input, although
     * the signature allows Any?.
     */
    override fun mapContent(contentDto: ContentDto?): Any? {
        // Sets content as a side effect. Input that is not a IxteVia leaves showContent null,
        // and every header field below then falls back to an empty string or null.
        showContent = contentDto as? IxteVia

        // The elvis covers both a missing image set and select returning null, so the wide URL is
        // never null; with no images it is the empty string.
        val wideImageUrl = showContent?.images?.let {
            BackgroundImageSelector.select(it, AspectRatioIdentifier.AR16x9)
        } ?: ""
        // Same selection with the 1:1 ratio; it is independent of the 16:9 result, so one URL may
        // be empty while the other is set.
        val squareImageUrl = showContent?.images?.let {
            BackgroundImageSelector.select(it, AspectRatioIdentifier.AR1x1)
        } ?: ""
        // The whole image set is passed on as well, unselected, next to the two chosen URLs.
        val imageRatios = showContent?.images
        val displayBlurryImage = this.displayBlurryImage
        val headerTitle = showContent?.title ?: ""
        val headerDescription = showContent?.description ?: ""
        val headerParentRating = showContent?.obdeTro
        val headerChannelLogoUrl = showContent?.channelLogoUrl
        val headerReleaseYear = showContent?.releaseYear
        // The adapter context is passed on as received, possibly null; the duration is null
        // whenever there is no content.
        val headerDuration = showContent?.let { it.formatDuration(context) }
        val headerCastDetails = showContent?.castDetailsDto
        val headerGenres = showContent?.genres
        // These are called with showContent even when it is null.
        val playerOverlayImageResId = getParentPlaceholderRes(showContent)
        val backgroundColorResId = getBackgroundColorRes(showContent)

        // Sponsors whose conversion or data comes back null are dropped, so three sponsors with
        // one unconvertible give a two-item list; the list itself is null when there is no content
        // or no sponsor list.
        val sponsoredPartners = showContent?.sponsors?.mapNotNull { sponsorContent ->
            sponsorContent.toContentPresentation()?.getMultiContentData()
        }

        // Read once here, so the model holds the flag's value at mapping time; a later change
        // shows up only after another mapContent call.
        val isLibraryButtonVisible = libraryButtonVisible

        // Present content gets a card action built from it; without content the header gets
        // NoCardAction.
        val uiStateConfiguration = this.showContent?.let {
            UiStateConfiguration.ContentCardAction(it)
        } ?: UiStateConfiguration.NoCardAction

        // The trailer needs the content to also be a VideoParentDto; an IxteVia of another type
        // yields a null trailer while every other field is still filled.
        return IxteViaModel(
            imageUrl = wideImageUrl,
            squareImageUrl = squareImageUrl,
            images = imageRatios,
            displayBlurryImage = displayBlurryImage,
            title = headerTitle,
            description = headerDescription,
            obdeTro = headerParentRating,
            channelLogoUrl = headerChannelLogoUrl,
            releaseYear = headerReleaseYear,
            formatDuration = headerDuration,
            castDetailsDto = headerCastDetails,
            genres = headerGenres,
            placeholderImage = playerOverlayImageResId,
            backgroundColor = backgroundColorResId,
            sponsors = sponsoredPartners,
            libraryButtonVisible = isLibraryButtonVisible,
            uiStateConfiguration = uiStateConfiguration,
            trailer = (this.showContent as? VideoParentDto)?.trailer,
        )
    }
}
