/*
 * Drives a content detail header built from one HeaderIxteViaViewHolder. mapContent turns a
 * ContentDto into an IxteViaModel, onCreateViewHolder inflates the header, and onBindViewHolder
 * hands off to bindHeaderViewHolder. That method wires the seasons, episodes and related lists,
 * sets their visibility, renders the ad and binds the content. The mutable fields showContent,
 * libraryButtonVisible, adRequest and seasonsVisible are read during mapping or binding, so set
 * them before those calls run. Recycling the holder clears its nested adapters.
 */
package app.contentscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content3.BackgroundImageSelector
import app.labels.LabelProvider
import app.ixtevia.formatDuration
import app.clicks.MultiContentAdapter
import app.multicontent.toContentPresentation
import app.navigation.click.ContentClickListener
import app.multicontent.viewholder.MultiContentAdapter as SeasonsAdapter
import app.typography.ComposableWrapper
import app.ui.binding.ParentContentHeaderBinding
import ads.AdSlotRenderer
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.ad.AdView
import com.sydarix.qub.toolbox.getBackgroundColorRes
import com.sydarix.qub.toolbox.getParentPlaceholderRes
import app.content3.IxteVia
import content.holder.ContentAdapter
import ui.state.ItemUiState2
import ui.state.UiStateConfiguration

/**
 * Adapter for the single header row of a content detail screen. It binds the nested seasons,
 * episodes and related-content lists and the ad slot into one HeaderIxteViaViewHolder.
 */
open class ContentDetailAdapter<T : IxteVia>(
    private val context: Context?,
    private val navigator: ContentClickListener? = null,
    private val showMoreDescriptionListener: View.OnClickListener? = null,
    private val seasonsAdapter: SeasonsAdapter,
    private val seasonEpisodesAdapter: MultiContentAdapter,
    private val displayBlurryImage: Boolean,
    private val seasonEpisodesHasFixedSize: Boolean,
    private val relatedContentsAdapter: MultiContentAdapter,
    private val relatedContentsHasFixedSize: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val adManagerService: AdSlotRenderer,
    private val advertisementPositionResolver: LabelProvider,
    private val themeProvider: ComposableWrapper,
) : ContentAdapter() {

    /**
     * Set by mapContent. Null when the DTO is not a IxteVia, and every mapped field then falls
     * back to an empty string or null.
     */
    var showContent: IxteVia? = null
    var libraryButtonVisible = false
    /**
     * When this is null, bindAd renders nothing and leaves the ad view's visibility as it was.
     */
    var adRequest: ItemUiState2.AdItemUiState? = null

    /**
     * Read only in updateSeasonsVisibility at bind time. When false, the seasons list is hidden
     * even if seasonsAdapter has items.
     */
    var seasonsVisible: Boolean = true

    /**
     * The related list is shown only when its adapter has items. With 0 items it becomes GONE, so
     * it takes up no space; with 1 or more it is VISIBLE.
     */
    private fun updateRelatedVisibility(relatedContentsRecyclerView: RecyclerView): Unit {
        with(relatedContentsAdapter) {
            val visibleState = if (itemCount > 0) View.VISIBLE else View.GONE
            relatedContentsRecyclerView.visibility = visibleState
        }
    }

    private var episodesVisible: Boolean = true

    /**
     * Both conditions must hold. For example, 3 seasons with seasonsVisible false still gives
     * GONE.
     */
    private fun updateSeasonsVisibility(relatedSeasonsRecyclerView: RecyclerView): Unit {
        with(seasonsAdapter) {
            val visibleState = if (itemCount > 0 && seasonsVisible) View.VISIBLE else View.GONE
            relatedSeasonsRecyclerView.visibility = visibleState
        }
    }

    /**
     * Related contents scroll vertically. The fixed-size flag comes from the constructor, and
     * visibility is set later by updateRelatedVisibility.
     */
    private fun setupRelatedContentRecyclerView(currentViewHolder: RecyclerView) = with(currentViewHolder) {
        setHasFixedSize(relatedContentsHasFixedSize)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = relatedContentsAdapter
    }

    /**
     * Only runs when episodes exist. With 0 items this method changes nothing, so the list keeps
     * whatever visibility and adapter it already had.
     */
    private fun setupSeasonEpisodesRecyclerView(currentViewHolder: RecyclerView) = with(currentViewHolder) {
        if (seasonEpisodesAdapter.itemCount > 0) {
            visibility = View.VISIBLE
            setHasFixedSize(seasonEpisodesHasFixedSize)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = seasonEpisodesAdapter
        }
    }

    /**
     * Attached with no condition. Visibility is decided afterwards by updateSeasonsVisibility,
     * which is why that call follows this one in bindHeaderViewHolder.
     */
    private fun setupSeasonsRecyclerView(currentViewHolder: RecyclerView) = with(currentViewHolder) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = seasonsAdapter
    }

    /**
     * A null DTO, or one that is not an IxteVia, yields a model with an empty title and
     * description, nulls for the other content fields and NoCardAction. The placeholder and
     * background resolvers then receive null.
     */
    override fun mapContent(contentDto: ContentDto?): Any? {
        with(contentDto) {
            // Overwrites showContent on each call, so it always reflects the most recently mapped
            // DTO.
            showContent = this as? IxteVia
            // Picks one URL per aspect ratio from the same image list, wide at 16:9 and square at
            // 1:1.
            val wideImageUrl: String =
                BackgroundImageSelector.selectImageUrl(showContent?.images, AspectRatioIdentifier.AR16x9)
            val squareImageUrl: String = BackgroundImageSelector.selectImageUrl(showContent?.images, AspectRatioIdentifier.AR1x1)
            val images = showContent?.images
            val title: String = showContent?.title ?: ""
            val description: String = showContent?.description ?: ""
            val ratingValue = showContent?.obdeTro
            val channelLogoUrl = showContent?.channelLogoUrl
            val releaseYear = showContent?.releaseYear
            val duration = showContent?.let { it.formatDuration(context) }
            val castInfo = showContent?.castDetailsDto
            val parentGenres = showContent?.genres
            val placeHolderImage = getParentPlaceholderRes(showContent)
            val backgroundColor = getBackgroundColorRes(showContent)

            // Sponsors that fail to convert, or whose presentation gives null data, are dropped.
            // The list itself is null when there is no content or the content has no sponsors.
            val sponsors = showContent?.sponsors?.mapNotNull { sponsor -> sponsor.toContentPresentation()?.getMultiContentData() }
            val cardAction = showContent?.let { UiStateConfiguration.ContentCardAction(it) } ?: UiStateConfiguration.NoCardAction
            // libraryButtonVisible is copied at map time, so changing it has no effect until
            // mapContent runs again.
            return IxteViaModel(
                images = images,
                wideImageUrl,
                squareImageUrl,
                displayBlurryImage,
                title = title,
                description = description,
                obdeTro = ratingValue,
                channelLogoUrl = channelLogoUrl,
                releaseYear = releaseYear,
                formatDuration = duration,
                genres = parentGenres,
                castDetailsDto = castInfo,
                placeholderImage = placeHolderImage,
                backgroundColor = backgroundColor,
                sponsors = sponsors,
                libraryButtonVisible = libraryButtonVisible,
                uiStateConfiguration = cardAction,
            )
        }
    }

// region rendering
    open fun bindHeaderViewHolder(
        holder: ResourceViewHolder,
        position: Int,
    ) {
        val currentView = holder
        // Any other holder type returns without setting anything up.
        if (currentView !is HeaderIxteViaViewHolder) return

        with(currentView) {
            // Adapters are attached before the visibility updates below, because those updates
            // read the item counts of these same adapters.
            setupSeasonsRecyclerView(seasonsRecyclerView)
            setupSeasonEpisodesRecyclerView(seasonEpisodesRecyclerView)
            setupRelatedContentRecyclerView(relatedContentsRecyclerView)
            updateSeasonsVisibility(seasonsRecyclerView)
            updateRelatedVisibility(relatedContentsRecyclerView)
            // Renders the ad before the content is bound. The view is only ever shown here, never
            // hidden.
            bindAd(adView)
            // The label selects the adapter's content property rather than any member of the
            // holder that has the same name.
            bind(this@ContentDetailAdapter.content, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ResourceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding: ParentContentHeaderBinding = ParentContentHeaderBinding.inflate(inflater, parent)
        return HeaderIxteViaViewHolder(itemBinding, navigator, themeProvider, showMoreDescriptionListener)
    }

    open fun recycleViewHolder(holder: ResourceViewHolder) {
        val currentView = holder
        if (currentView !is HeaderIxteViaViewHolder) return

        // Detaches the nested adapters so that a recycled header does not keep them.
        currentView.clearAdapters()
    }

    private fun bindAd(adView: AdView) {
        adRequest?.let { adReq ->
            adView.renderAd(
                state = adReq,
                adManagerService = adManagerService,
                adIndex = 0,
                slotCount = hashCode(),
                advertisementPositionResolver = advertisementPositionResolver
            )
            // The ad view is made visible only after renderAd has been called.
            adView.isVisible = true
        }
    }

    override fun onBindViewHolder(
        holder: ResourceViewHolder,
        position: Int,
    ) {
        // Only a HeaderIxteViaViewHolder is bound; other holders are left as they are.
        bindHeaderViewHolder(holder, position)
    }

    override fun onViewRecycled(holder: ResourceViewHolder) {
        // Delegates to the open recycleViewHolder so that subclasses can change recycling, just as
        // they can change binding.
        recycleViewHolder(holder)
    }
    // endregion render
}
