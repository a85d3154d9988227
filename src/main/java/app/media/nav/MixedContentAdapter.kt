/*
 * Binds a paged list of mixed content items to card views, choosing a card layout per view type
 * and filling it per content type. onCreateViewHolder picks the holder class from the view type,
 * seeAllMode and isMosaic. onBindViewHolder repeats the same dispatch, casts the holder, and calls
 * one bind method, which casts the item from getItem to its DTO class. Item taps go to
 * onClickListener and more-menu taps go to the optional moreMenuItemClickListener. The injected
 * PlayerEventsViewModel pushes download states, removals and playback changes into the adapter,
 * and every refreshed page snapshot is handed back to it through attach.
 */
package app.media.nav

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads2.VideoAdDialogLauncher
import ads2.VideoAdParameters
import app.cards2.CardSevenViewHolder
import app.cards2.CardTwoViewHolder
import app.cards2.PlaceholderViewHolder
import multicontent.carousel.viewholder.CardTenViewHolder
import app.content3.BackgroundImageSelector
import app.download2.DownloadSource
import app.feature.FeatureChecker
import app.features.MoreMenuFeature
import app.multicontent.toContentPresentation
import app.multicontent.viewholder.CarouselCardViewHolder
import app.paging.LoadStateListener
import app.player.viewmodel.PlayerEventsViewModel
import app.moremenu.ContentMenuListener
import app.typography.ComposableWrapper
import app.ui.binding.CardSeventeenBinding
import app.ui.binding.CardTwoBinding
import databinding.ItemCardSevenHorizontalBinding
import app.ui.binding.ItemCardTenBinding
import app.ui.utils.applyLockState
import app.videodetails.getDisplayTitle
import com.nurun.tva_sports.R
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.BaseMainActivity
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.formatRelativeTime
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import com.sydarix.qub.toolbox.seeAll.SeeAllMode
import navigation.NavigationStepHandler
import permission.PermissionChecker
import ui.ext.setVisibleWhenPositive
import util.duration.formatElapsed
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Adapter for content of mixed types.
 */
internal class MixedContentAdapter(
    context: Context,
    private val onClickListener: ContentClickHandler,
    private val moreMenuItemClickListener: ContentMenuListener? = null,
    loadStateListener: LoadStateListener,
    private val featureFlagService: FeatureChecker,
    permissionService: PermissionChecker,
    lifecycleOwner: LifecycleOwner,
    private val themeProvider: ComposableWrapper,
    inDownloadOnlyMode: Boolean = false,
    private val seeAllMode: SeeAllMode = SeeAllMode.DEFAULT,
    private val onMultiContentClickListener: NavigationStepHandler? = null,
    private val isMosaic: Boolean = false
) : ImageContentAdapter(context, loadStateListener, permissionService),
    KoinComponent {

    // Dependencies
    private val viewModel: PlayerEventsViewModel by inject()
    /**
     * Resolved lazily through Koin; the bind methods use it for card styles, permission checks,
     * the primary config value, page slugs and mosaic card item states.
     */
    private val secondaryViewModel: MosaicCardItemProvider by inject()

    /**
     * Latest map from the view model, and null until its first emission; bindAudio passes it
     * unchanged to updateDownloadState, so audio rows bound before that emission receive null.
     */
    private var downloadStates: Map<DownloadSource, DownloadState>? = null

    /**
     * Each LiveData observer is tied to lifecycleOwner, so it only receives updates while the
     * owner is started and is removed when the owner is destroyed.
     */
    init {
        viewModel.downloadStates.observe(lifecycleOwner) {
            setDownloadStates(it)
        }

        // Remove the content from the list (for download-only mode)
        viewModel.removedContent.observe(lifecycleOwner) {
            // inDownloadOnlyMode is only a constructor parameter captured by this lambda; outside
            // that mode removal events are ignored and the row stays in the list.
            if (inDownloadOnlyMode) {
                removeItemById(lifecycleOwner.lifecycle, it.contentId)
            }
        }

        // refresh adapter on each update
        viewModel.playingState.observe(lifecycleOwner) {
            // No position is derived from the playing state, so every row is rebound; this is how
            // bindAudio re-evaluates isPlayingContent and moves the title highlight.
            notifyDataSetChanged()
        }

        with(lifecycleOwner) {
            // The collection runs in the owner's lifecycleScope, so it is cancelled when the owner
            // is destroyed, and it runs after every page update.
            lifecycleScope.launch {
                onPagesUpdatedFlow.collect {
                    // The snapshot can contain null entries; they are dropped so attach only
                    // receives loaded items.
                    val items = snapshot().toList().filterNotNull()

                    // An empty list, for example before any page has loaded, is never passed to
                    // attach.
                    if (items.isNotEmpty()) {
                        viewModel.attach(items, lifecycleOwner)
                    }
                }
            }
        }
    }

    /**
     * Stores the map and rebinds every row, because any audio row may change its download state
     * display.
     */
    private fun setDownloadStates(downloadStates: Map<DownloadSource, DownloadState>) {
        this.downloadStates = downloadStates
        notifyDataSetChanged()
    }

    private fun isTypologyEnabled(typology: TypologyEnum): Boolean {
        return featureFlagService.isFeatureEnabled(MoreMenuFeature(typology))
    }

    /**
     * Both conditions must hold: with no menu listener the menu handlers' safe calls would do
     * nothing, so the button is hidden even if the typology's feature is enabled.
     */
    private fun hasMoreMenuFor(typology: TypologyEnum): Boolean {
        return moreMenuItemClickListener != null && isTypologyEnabled(typology)
    }

    /**
     * The context is cast with as?, so a context that is not a BaseMainActivity passes null to
     * showVideoAd. onAudioStreamClicked sits in the trailing lambda, so it only runs when the
     * launcher invokes that callback.
     */
    private fun openAudioStream(context: Context, audioStream: AudioStreamDto) {
        val baseMainActivity = context as? BaseMainActivity
        VideoAdDialogLauncher.showVideoAd(
            baseMainActivity,
            VideoAdParameters(audioStream.slug, audioStream.typology, audioStream.adUnit)
        ) {
            onClickListener.onAudioStreamClicked(audioStream)
        }
    }

    /**
     * Each on...ItemClicked method forwards the item to the matching onClickListener callback,
     * with no extra logic.
     */
    private fun onStoryItemClicked(storyDto: StoryDto, view: View) {
        onClickListener.onStoryClicked(storyDto)
    }

    private fun onVideoItemClicked(videoDto: VideoDto, view: View) {
        onClickListener.onVideoClicked(videoDto)
    }

    private fun onPageItemClicked(pageDto: PageDto, view: View) {
        onClickListener.onPageClicked(pageDto)
    }

    private fun onExternalLinkItemClicked(externalLinkDto: ExternalLinkPresentationDto, view: View) {
        onClickListener.onExternalLinkClicked(externalLinkDto)
    }

    private fun onChannelItemClicked(channelDto: ChannelDto, view: View) {
        onClickListener.onChannelClicked(channelDto)
    }

    private fun onFeedItemClicked(feedDto: FeedDto, view: View) {
        onClickListener.onFeedClicked(feedDto)
    }

    /**
     * Each on...MenuItemClicked method sends the item to onContentSelected; when
     * moreMenuItemClickListener is null the safe call makes the tap a no-op.
     */
    private fun onTelraFenMenuItemClicked(telraFen: TelraFenDto, view: View) {
        moreMenuItemClickListener?.onContentSelected(telraFen)
    }

    private fun onStoryMenuItemClicked(story: StoryDto, view: View) {
        moreMenuItemClickListener?.onContentSelected(story)
    }

    private fun onVideoMenuItemClicked(video: VideoDto, view: View) {
        moreMenuItemClickListener?.onContentSelected(video)
    }

    private fun onVideoParentMenuItemClicked(videoParent: VideoParentDto, view: View) {
        moreMenuItemClickListener?.onContentSelected(videoParent)
    }

    private fun onAudioItemClicked(audioDto: AudioDto, view: View) {
        onClickListener.onAudioClicked(audioDto)
    }

    private fun onAudioMenuItemClicked(audio: AudioDto, view: View) {
        moreMenuItemClickListener?.onContentSelected(audio)
    }

    private fun onTelraFenItemClicked(telraFenDto: TelraFenDto, view: View) {
        onClickListener.onTelraFenClicked(telraFenDto)
    }

    /**
     * Unlike the other item taps, audio streams go through openAudioStream, so the ad launcher
     * runs before the click callback is reached.
     */
    private fun onAudioStreamItemClicked(audioStreamDto: AudioStreamDto, view: View) {
        audioStreamDto.apply {
            openAudioStream(view.context, this)
        }
    }

    private fun onBookItemClicked(bookDto: BookDto, view: View) {
        onClickListener.onBookClicked(bookDto)
    }

    private fun onCustomPageItemClicked(customPageDto: CustomPageDto, view: View) {
        onClickListener.onCustomPageClicked(customPageDto)
    }

    private fun onCustomPageMenuItemClicked(customPageDto: CustomPageDto, view: View) {
        moreMenuItemClickListener?.onContentSelected(customPageDto)
    }

    private fun onVideoParentItemClicked(videoParentDto: VideoParentDto, view: View) {
        onClickListener.onVideoParentClicked(videoParentDto)
    }

    /**
     * Forwards straight to onVideoStreamClicked with no ad step, unlike audio streams.
     */
    private fun onVideoStreamItemClicked(videoStreamDto: VideoStreamDto, view: View) {
        videoStreamDto.apply {
            onClickListener.onVideoStreamClicked(videoStreamDto)
        }
    }

    // Bindings
    private fun bindStory(holder: CardTwoViewHolder, position: Int) {
        // The cast relies on onBindViewHolder routing view type 104 here only for StoryDto items;
        // any other item type throws ClassCastException. Every bind method below relies on the
        // same rule for its own view type.
        val storyDto = getItem(position) as StoryDto

        // The style depends on both the item's page source from extraData, which may be null, and
        // its source, and it is applied before the image and text are bound.
        val style = secondaryViewModel.getContentStyle(
            storyDto.extraData?.pageSource,
            storyDto.source,
            false
        )
        holder.setStyle(style)
        holder.setRatio(DimensionRatio.RATIO_4_3)
        // The same 4:3 ratio is given to the holder and to the image lookup, so the requested
        // rendition matches the card's shape.
        bindImage(holder.imageView, R.drawable.placeholder_story, storyDto.mainPhotos, AspectRatioIdentifier.AR4x3, DimensionRatio.RATIO_4_3)

        // Runs only when both conversions return non-null. isGranted is overwritten with the
        // current permission check on its groups before applyLockState reads it, so the lock
        // display follows secondaryViewModel rather than the stored flag.
        storyDto.toContentPresentation()?.getMultiContentData()?.run {
            isGranted = secondaryViewModel.hasPermission(permissionGroups)
            applyLockState(holder.exclusivityTextView, holder.reservedImageView, this)
        }

        bindContent(holder, storyDto)
        // The caption is null when lastUpdateDate is null; otherwise it is the relative time
        // formatted with the item view's context.
        holder.setTextFields(topText = storyDto.strapline, title = storyDto.smallHeadline, caption = storyDto.lastUpdateDate?.let { formatRelativeTime(it, holder.itemView.context) })
        holder.itemView.setOnClickListener {
            onStoryItemClicked(storyDto, it)
        }

        // INVISIBLE rather than GONE keeps the button's space, so the card layout is the same with
        // or without a menu.
        holder.moreMenuImageButton.setVisibility(if (hasMoreMenuFor(storyDto.typology)) View.VISIBLE else View.INVISIBLE)
        holder.moreMenuImageButton.setOnClickListener {
            onStoryMenuItemClicked(storyDto, it)
        }

        // Loads the source image from the item's source and page source, using the config value
        // and page slugs from secondaryViewModel.
        holder.loadSourceImage(storyDto.source, storyDto.extraData?.pageSource, secondaryViewModel.getPrimaryConfigValue(), secondaryViewModel.getPageSlugs())
    }

    private fun bindVideo(holder: CardTwoViewHolder, position: Int) {
        val videoDto = getItem(position) as VideoDto

        bindPermissions(holder, videoDto)

        holder.setRatio(DimensionRatio.RATIO_16_9)
        bindImage(
            holder.imageView,
            R.drawable.placeholder_video,
            videoDto.images,
            AspectRatioIdentifier.AR16x9,
            DimensionRatio.RATIO_16_9
        )
        bindContent(holder, videoDto)
        holder.setTextFields(title = videoDto.getDisplayTitle(holder.itemView.context), subTitle = videoDto.secondaryLabel)
        // A null progress counts as 0.0, and toInt truncates toward zero, so 42.9 shows as 42 on
        // the bar.
        val progress = videoDto.progress ?: 0.0
        holder.progressBar.progress = progress.toInt()

        holder.progressBar.setVisibleWhenPositive(progress)
        holder.itemView.setOnClickListener {
            onVideoItemClicked(videoDto, it)
        }

        holder.moreMenuImageButton.setVisibility(if (hasMoreMenuFor(videoDto.typology)) View.VISIBLE else View.INVISIBLE)
        holder.moreMenuImageButton.setOnClickListener {
            onVideoMenuItemClicked(videoDto, it)
        }
    }

    /**
     * Page cards use the 16:9 ratio and rendition like videos, but only a title and a plain item
     * click.
     */
    private fun bindPage(holder: CardTwoViewHolder, position: Int) {
        val pageDto = getItem(position) as PageDto

        holder.setRatio(DimensionRatio.RATIO_16_9)
        bindImage(
            holder.imageView,
            R.drawable.placeholder_page,
            pageDto.images,
            AspectRatioIdentifier.AR16x9,
            DimensionRatio.RATIO_16_9
        )
        bindPermissions(holder, pageDto)
        bindContent(holder, pageDto)
        holder.setTextFields(title = pageDto.title)
        holder.itemView.setOnClickListener {
            onPageItemClicked(pageDto, it)
        }
    }

    /**
     * The label becomes the title and the description the subtitle; the tap goes to
     * onExternalLinkClicked.
     */
    private fun bindExternalLink(holder: CardTwoViewHolder, position: Int) {
        val externalLinkDto = getItem(position) as ExternalLinkPresentationDto

        holder.setRatio(DimensionRatio.RATIO_16_9)
        bindImage(
            holder.imageView,
            R.drawable.placeholder_external_link,
            externalLinkDto.images,
            AspectRatioIdentifier.AR16x9,
            DimensionRatio.RATIO_16_9
        )
        bindPermissions(holder, externalLinkDto)
        bindContent(holder, externalLinkDto)
        holder.setTextFields(title = externalLinkDto.label, subTitle = externalLinkDto.description)
        holder.itemView.setOnClickListener {
            onExternalLinkItemClicked(externalLinkDto, it)
        }
    }

    /**
     * The holder is a CardSevenViewHolder because onCreateViewHolder builds that class for view
     * type 108. The stroke and the more-menu button are always hidden for channels.
     */
    private fun bindChannel(holder: CardSevenViewHolder, position: Int) {
        val channelDto = getItem(position) as ChannelDto

        bindImage(
            holder.imageView,
            R.drawable.placeholder_channel,
            channelDto.images
        )
        holder.strokeImageView.setVisibility(View.INVISIBLE)
        holder.textView.setText(channelDto.title)
        holder.itemView.setOnClickListener {
            onChannelItemClicked(channelDto, it)
        }

        holder.moreMenuButton.setVisibility(View.INVISIBLE)
    }

    /**
     * The holder class depends on seeAllMode. onCreateViewHolder builds a CardSevenViewHolder for
     * view type 116 only in SEARCH_HISTORIC and a CardTenViewHolder otherwise. seeAllMode is a
     * val, so both methods see the same mode for the adapter's lifetime.
     */
    private fun bindFeed(holder: ResourceViewHolder, position: Int) {
        val feedDto = getItem(position) as FeedDto

        if (seeAllMode === SeeAllMode.SEARCH_HISTORIC) {
            val viewHolder = holder as CardSevenViewHolder
            bindImage(
                viewHolder.imageView,
                R.drawable.placeholder_channel,
                feedDto.images
            )
            viewHolder.textView.setText(feedDto.title)
            viewHolder.itemView.setOnClickListener {
                onFeedItemClicked(feedDto, it)
            }
        } else {

            val viewHolder = holder as CardTenViewHolder
            // For this card type the click callback is handed to the holder's bindImage, which
            // wires it up, instead of being set on itemView here.
            viewHolder.bindImage(
                BackgroundImageSelector.selectImageUrl(feedDto.images, AspectRatioIdentifier.AR16x9),
                R.drawable.placeholder_feed
            ) {
                onClickListener.onFeedClicked(feedDto)
            }

        }
    }

    private fun bindPoster(holder: CardTenViewHolder, position: Int) {
        // Posters only get an image, the 16:9 choice from BackgroundImageSelector with the page
        // placeholder, plus a click callback passed to the holder.
        val posterDto = getItem(position) as PosterDto

        holder.bindImage(
            BackgroundImageSelector.selectImageUrl(posterDto.images, AspectRatioIdentifier.AR16x9),
            R.drawable.placeholder_page
        ) {
            onClickListener.onPosterClicked(posterDto)
        }
    }

    private fun bindAudio(holder: CardTwoViewHolder, position: Int) {
        val audioDto = getItem(position) as AudioDto

        // Audio cards are square and reuse the podcast placeholder, as do audio streams and
        // TelraFen cards.
        holder.setRatio(DimensionRatio.RATIO_1_1)
        bindImage(
            holder.imageView,
            R.drawable.placeholder_podcast,
            audioDto.images
        )
        bindPermissions(holder, audioDto)
        bindContent(holder, audioDto)
        // A null duration becomes 0L. The caption is still formatted, but it is GONE for any value
        // of 0 or less, so it takes no space then.
        val duration: Long = audioDto.duration ?: 0L
        // Evaluated on every bind; the playingState observer's full rebind is what keeps this
        // highlight current.
        holder.setTitleHighlighted(viewModel.isPlayingContent(audioDto))
        holder.setTextFields(title = audioDto.label, subTitle = audioDto.showName, caption = formatElapsed(duration))
        holder.captionTextView.setVisibility(if (duration > 0) View.VISIBLE else View.GONE)
        holder.itemView.setOnClickListener {
            onAudioItemClicked(audioDto, it)
        }

        holder.moreMenuImageButton.setVisibility(if (hasMoreMenuFor(audioDto.typology)) View.VISIBLE else View.INVISIBLE)
        holder.moreMenuImageButton.setOnClickListener {
            onAudioMenuItemClicked(audioDto, it)
        }

        // downloadStates may still be null here if the view model has not emitted yet.
        holder.updateDownloadState(audioDto, downloadStates)

        // Progress is applied only when present; a null progress leaves the bar as it is. toInt
        // truncates, so 99.9 shows as 99.
        audioDto.progress?.let {
            holder.progressBar.progress = it.toInt()
            holder.progressBar.setVisibleWhenPositive(it)
        }
    }

    /**
     * Audio streams get no subtitle, caption, progress or more-menu handling; their tap goes
     * through the ad step in openAudioStream.
     */
    private fun bindAudioStream(holder: CardTwoViewHolder, position: Int) {
        val audioStreamDto = getItem(position) as AudioStreamDto
        holder.setRatio(DimensionRatio.RATIO_1_1)
        bindImage(
            holder.imageView,
            R.drawable.placeholder_podcast,
            audioStreamDto.images
        )
        bindPermissions(holder, audioStreamDto)
        bindContent(holder, audioStreamDto)
        holder.setTextFields(title = audioStreamDto.label)
        holder.itemView.setOnClickListener {
            onAudioStreamItemClicked(audioStreamDto, it)
        }
    }

    /**
     * The same square layout as audio, with a title only; its more-menu follows hasMoreMenuFor
     * like the other menu-capable cards.
     */
    private fun bindTelraFen(holder: CardTwoViewHolder, position: Int) {
        val telraFenDto = getItem(position) as TelraFenDto
        holder.setRatio(DimensionRatio.RATIO_1_1)
        bindImage(
            holder.imageView,
            R.drawable.placeholder_podcast,
            telraFenDto.images
        )
        bindPermissions(holder, telraFenDto)
        bindContent(holder, telraFenDto)
        holder.setTextFields(title = telraFenDto.label)
        holder.itemView.setOnClickListener {
            onTelraFenItemClicked(telraFenDto, it)
        }

        holder.moreMenuImageButton.setVisibility(if (hasMoreMenuFor(telraFenDto.typology)) View.VISIBLE else View.INVISIBLE)
        holder.moreMenuImageButton.setOnClickListener {
            onTelraFenMenuItemClicked(telraFenDto, it)
        }
    }

    /**
     * The card's look is overridden here: the image fits inside the view, and the card gets a
     * transparent background with radius and elevation taken from R.dimen.no_radius.
     */
    private fun bindBook(holder: CardTwoViewHolder, position: Int) {
        val bookDto = getItem(position) as BookDto

        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        holder.cardView.radius = holder.itemView.resources.getDimension(R.dimen.no_radius)
        holder.cardView.elevation = holder.itemView.resources.getDimension(R.dimen.no_radius)
        holder.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.transparent
            )
        )
        bindImage(
            holder.imageView,
            R.drawable.placeholder_page,
            bookDto.images
        )
        bindPermissions(holder, bookDto)
        bindContent(holder, bookDto)
        // The caption is the price's string form followed by a space and a dollar sign.
        holder.setTextFields(title = bookDto.title, subTitle = bookDto.author, caption = "${bookDto.price} \$")
        // A resource id is passed, not a line count; setMaxLines receives the id of
        // R.integer.card_book_max_lines.
        holder.setMaxLines(R.integer.card_book_max_lines)
        holder.itemView.setOnClickListener {
            onBookItemClicked(bookDto, it)
        }
    }

    private fun bindCustomPage(holder: CardTwoViewHolder, position: Int) {
        val customPageDto = getItem(position) as CustomPageDto

        // The same style, lock and source image steps as bindStory, but with a 16:9 ratio and the
        // label shown as top text above the description.
        val style = secondaryViewModel.getContentStyle(
            customPageDto.extraData?.pageSource,
            customPageDto.source,
            false
        )
        holder.setStyle(style)
        holder.setRatio(DimensionRatio.RATIO_16_9)
        bindImage(
            holder.imageView,
            R.drawable.placeholder_story,
            customPageDto.mainImages,
            AspectRatioIdentifier.AR16x9,
            DimensionRatio.RATIO_16_9
        )

        customPageDto.toContentPresentation()?.getMultiContentData()?.run {
            isGranted = secondaryViewModel.hasPermission(permissionGroups)
            applyLockState(holder.exclusivityTextView, holder.reservedImageView, this)
        }

        bindContent(holder, customPageDto)
        holder.setTextFields(topText = customPageDto.label, title = customPageDto.description)
        holder.itemView.setOnClickListener {
            onCustomPageItemClicked(customPageDto, it)
        }

        holder.moreMenuImageButton.setVisibility(if (hasMoreMenuFor(customPageDto.typology)) View.VISIBLE else View.INVISIBLE)
        holder.moreMenuImageButton.setOnClickListener {
            onCustomPageMenuItemClicked(customPageDto, it)
        }

        holder.loadSourceImage(customPageDto.source, customPageDto.extraData?.pageSource, secondaryViewModel.getPrimaryConfigValue(), secondaryViewModel.getPageSlugs())
    }

    /**
     * Used only when isMosaic is true. The whole card is driven by the state that
     * secondaryViewModel builds, and clicks go through the onMultiContentClickListener given to
     * the holder at creation.
     */
    private fun bindVideoParentCard(holder: CarouselCardViewHolder, position: Int) {

        val videoDto = getItem(position) as VideoParentDto

        holder.bind(secondaryViewModel.createCardItemState(videoDto))
    }

    private fun bindVideoParent(holder: CardTwoViewHolder, position: Int) {

        val videoParentDto = getItem(position) as VideoParentDto

        holder.setRatio(DimensionRatio.RATIO_16_9)

        // A non-empty showCaseImage is used only in DEFAULT mode. In any other mode, or when it is
        // null or empty, images is used. For example, SEARCH_HISTORIC with a showcase set still
        // shows images.
        val images = if (seeAllMode === SeeAllMode.DEFAULT && !videoParentDto.showCaseImage.isNullOrEmpty())
            videoParentDto.showCaseImage
        else
            videoParentDto.images

        bindImage(
            holder.imageView,
            R.drawable.placeholder_video,
            images,
            AspectRatioIdentifier.AR16x9,
            DimensionRatio.RATIO_16_9
        )
        bindPermissions(holder, videoParentDto)
        bindContent(holder, videoParentDto)
        holder.setTextFields(title = videoParentDto.title)
        holder.itemView.setOnClickListener {
            onVideoParentItemClicked(videoParentDto, it)
        }

        holder.moreMenuImageButton.setVisibility(if (hasMoreMenuFor(videoParentDto.typology)) View.VISIBLE else View.INVISIBLE)
        holder.moreMenuImageButton.setOnClickListener {
            onVideoParentMenuItemClicked(videoParentDto, it)
        }
    }

    /**
     * Video streams never show the more-menu button, whatever the feature flags and listener are.
     */
    private fun bindVideoStream(holder: CardTwoViewHolder, position: Int) {
        val videoStreamDto = getItem(position) as VideoStreamDto

        bindPermissions(holder, videoStreamDto)
        holder.setRatio(DimensionRatio.RATIO_16_9)
        bindImage(
            holder.imageView,
            R.drawable.placeholder_video,
            videoStreamDto.images,
            AspectRatioIdentifier.AR16x9,
            DimensionRatio.RATIO_16_9
        )
        bindContent(holder, videoStreamDto)
        holder.setTextFields(title = videoStreamDto.title)
        holder.itemView.setOnClickListener {
            onVideoStreamItemClicked(videoStreamDto, it)
        }

        holder.moreMenuImageButton.setVisibility(View.INVISIBLE)
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same view
     * type. View types with no branch, such as the 119 placeholder, bind nothing. Type 116 passes
     * the holder uncast because bindFeed chooses its class from seeAllMode.
     */
    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        when (getItemViewType(position)) {
            118 -> bindBook(holder as CardTwoViewHolder, position)
            114 -> bindTelraFen(holder as CardTwoViewHolder, position)
            112 -> bindAudio(holder as CardTwoViewHolder, position)
            113 -> bindPoster(holder as CardTenViewHolder, position)
            108 -> bindChannel(holder as CardSevenViewHolder, position)
            109 -> bindPage(holder as CardTwoViewHolder, position)
            104 -> bindStory(holder as CardTwoViewHolder, position)
            105 -> bindVideo(holder as CardTwoViewHolder, position)
            116 -> bindFeed(holder, position)
            110 -> bindExternalLink(holder as CardTwoViewHolder, position)
            115 -> bindAudioStream(holder as CardTwoViewHolder, position)
            // This must mirror onCreateViewHolder, which builds a CarouselCardViewHolder for type
            // 106 only when isMosaic is true and a CardTwoViewHolder otherwise.
            106 -> if (isMosaic) bindVideoParentCard(
                holder as CarouselCardViewHolder,
                position
            ) else bindVideoParent(holder as CardTwoViewHolder, position)

            123 -> bindCustomPage(holder as CardTwoViewHolder, position)
            107 -> bindVideoStream(holder as CardTwoViewHolder, position)
        }
    }

    /**
     * Conditions are checked in order and the first match wins. Every type not listed, namely 104,
     * 105, 107, 109, 110, 112, 114, 115, 118, 123, and 106 when not in mosaic mode, falls to the
     * CardTwoViewHolder default, which is the class their bind methods cast to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        return when {
            (viewType == 108) ||
                    (viewType == 116 && seeAllMode === SeeAllMode.SEARCH_HISTORIC) -> {
                // attachToParent is false because RecyclerView attaches item views itself.
                val binding = ItemCardSevenHorizontalBinding.inflate(inflater, parent, false)
                CardSevenViewHolder(binding)
            }
            ((viewType == 116 && seeAllMode !== SeeAllMode.SEARCH_HISTORIC) || viewType == 113) -> {
                val binding = ItemCardTenBinding.inflate(inflater, parent)
                CardTenViewHolder(binding, themeProvider)
            }

            (viewType == 106 && isMosaic) -> {
                val binding = CardSeventeenBinding.inflate(inflater, parent)
                CarouselCardViewHolder(binding, onMultiContentClickListener, themeProvider)
            }

            // A bare View with no layout; there is no bind branch for this type, so it stays
            // empty.
            viewType == 119 -> {
                // Empty placeholder view
                PlaceholderViewHolder(View(parent.context))
            }

            else -> {
                // The layout is inflated through the base class's inflater and then wrapped with
                // CardTwoBinding.bind, not inflated through the binding class.
                val view = inflater.inflate(R.layout.item_card_two, parent, false)
                val binding = CardTwoBinding.bind(view)
                CardTwoViewHolder(binding)
            }
        }
    }
}
