/*
 * A RecyclerView item holder that draws a small square card with artwork, up to five text lines,
 * tags, progress and download state. It fills its views in one of two ways: the adapter's bind()
 * with a MultiContentData item, used only for Audio items and running bindData then bindTypology,
 * or bindState with a prepared CardTwoItemUiState. The style stored by setStyle is read later by
 * loadSourceImage, so it must be set before that call for the source image to appear. The init
 * block applies a 1:1 ratio and the subtitle line limit when the holder is built. bindState
 * switches to the compact multi-column layout through updateLayoutSpacing.
 */
package app.cards2

import android.graphics.Color
import android.util.TypedValue
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.download2.DownloadSource
import app.moremenu.ContentMenuListener
import app.ui.binding.CardTwoBinding
import app.ui.binding.DownloadStateBinding
import app.ui.utils.expandHitArea
import app.ui.utils.setHeightDp
import app.ui.utils.setMarginsPx
import app.ui.utils.setPaddingAll
import app.ui.utils.setWidthDp
import app.ui.utils.withWidthParam
import com.nurun.tva_sports.R
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.StyleDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.bindDownloadState
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.bindText
import com.sydarix.qub.toolbox.computeRatioSize
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import ui.state.ItemUiState.CardTwoItemUiState
import ui.state.UiStateConfiguration.ContentCardAction
import com.sydarix.qub.toolbox.navigation.ItemType
import navigation.NavigationStepHandler
import ui.ext.setTextColorByState
import ui.ext.setVisibleWhenPositive
import ui.style.ViewStyler

class CardTwoViewHolder(
    private val binding: CardTwoBinding,
    private val onMultiContentClickListener: NavigationStepHandler? = null,
    private val moreMenuItemClickListener: ContentMenuListener? = null
) : ResourceViewHolder(binding.root) {

    /**
     * Read only by loadSourceImage, where its card-two source flag decides whether a source image
     * is loaded at all.
     */
    private var style: StyleDto? = null

    val cardView: CardView = binding.cardView
    val imageView: ImageView = binding.imageView
    private val playButton: ImageButton = binding.playButton
    val progressBar: ProgressBar = binding.progressBar
    private val playProgressBar: ProgressBar = binding.playProgressBar
    private val headerTitleTextView: TextView = binding.headerTitleText
    private val topTextView: TextView = binding.topText
    private val titleTextView: TextView = binding.titleText
    private val subTitleTextView: TextView = binding.subTitleText
    val captionTextView: TextView = binding.captionText
    val moreMenuImageButton: ImageButton = binding.moreMenuButton
    val exclusivityTextView: TextView = binding.exclusivityText
    val reservedImageView: ImageView = binding.reservedImage
    private val explicitImageView: ImageView = binding.explicitImage
    private val addMusicImageView: ImageView = binding.addMusicImage
    private val displayableTagTextView: TextView = binding.displayableTag
    private val sourceImageView: ImageView = binding.sourceImage
    private val downloadStateLayout: DownloadStateBinding = binding.downloadStateLayout
    private val downloadStateImageView: ImageView = downloadStateLayout.stateImageView
    private val downloadStateProgressBar: ProgressBar = downloadStateLayout.progressBar
    /**
     * Worked out once on first access from the tag_icon_width dimension, then reused for each
     * loadSourceImage call on this holder.
     */
    private val tagIconWidth: Int by lazy {
        computeRatioSize(
            itemView.context,
            itemView.context.resources.getDimension(R.dimen.tag_icon_width)
        )
    }

    /**
     * Runs once per holder, so each recycled bind starts with these values unless a caller
     * overrides them.
     */
    init {
        setRatio(DimensionRatio.RATIO_1_1)
        setMaxLines(R.integer.card_two_standard_max_lines)
    }

    fun setStyle(style: StyleDto?) {
        this.style = style
    }

    /**
     * Null items, other item classes and non-Audio types leave every view as the previous binding
     * left it.
     */
    override fun bind(item: Any?, pos: Int) {
        // Only audio items are bound by this holder
        (item as? MultiContentData)?.let { data ->
            when (data.itemType) {
                ItemType.Audio -> bindContent(data)
                else -> {}
            }
        }
    }

    fun bindState(state: CardTwoItemUiState) {
        binding.headerTitleText.bindText(state.headerTitle)
        binding.titleText.bindText(state.title)
        binding.subTitleText.bindText(state.subTitle)
        binding.captionText.bindText(state.captionText)
        binding.topText.bindText(state.topText)

        // -1 marks "no call-to-action". Any other value is used as a string resource id, so it
        // must be a real id.
        if (state.buttonText != -1) {
            binding.ctaText.apply {
                text = itemView.context.getString(state.buttonText)
                isVisible = true
            }
        } else {
            binding.ctaText.isVisible = false
        }

        binding.playButton.isVisible = state.hasPlayButton
        binding.moreMenuButton.isVisible = state.hasMoreMenu

        // The card is always a transparent, flat 60 by 60 dp square here, whatever the state
        // holds.
        binding.cardView.apply {
            setCardBackgroundColor(Color.TRANSPARENT)
            setWidthDp(DEFAULT_SIZE_PODCAST)
            setHeightDp(DEFAULT_SIZE_PODCAST)
            cardElevation = DEFAULT_ELEVATION_PODCAST
        }

        (binding.cardView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // A bias of 0.4 places the card a little above centre between its vertical
            // constraints. Assigning layoutParams back makes the view lay out again with the new
            // bias.
            verticalBias = 0.4F
            binding.cardView.layoutParams = this
        }

        binding.imageView.isVisible = state.imageUrl.isNotBlank()
        ViewStyler.setImageVisible(state.isExplicit, binding.explicitImage)
        binding.explicitImage.isVisible = state.isExplicit

        // The URL goes through withWidthParam with 1080 before loading, and the state's
        // placeholder is passed along.
        if (state.imageUrl.isNotBlank()) {
            binding.imageView.isVisible = true
            binding.imageView.loadImage(state.imageUrl.withWidthParam(DEFAULT_IMAGE_WIDTH), placeholder = state.placeholderImage)
        } else {
            binding.imageView.isVisible = false
        }

        // The bar appears only for positive progress. For example, 0 hides it and 35 shows it at
        // 35.
        binding.playProgressBar.apply {
            progress = state.progress
            isVisible = state.progress > 0
        }

        // False is passed, so the right spacing used is very_large_spacing.
        if (state.isMultiColumn) {
            updateLayoutSpacing(false)
        }

        // This block runs after the more-menu line above, so an add button always hides the more
        // menu even when hasMoreMenu is true.
        if (state.hasAddButton) {
            binding.addMusicImage.apply {
                isVisible = true
                setImageResource(state.addButtonIcon)
                // Keeps the icon's resource id on the view, so other code can read which icon is
                // shown.
                tag = state.addButtonIcon
            }
            binding.moreMenuButton.isVisible = false
        } else {
            binding.addMusicImage.isVisible = false
        }
        ViewStyler.setExclusivityVisible(state.hasPermission, binding.exclusivityText)
        // A blank tag hides the chip. The two colours are resource ids resolved through
        // ContextCompat.getColor.
        val colorState = state.tag.isNotBlank()
        binding.displayableTag.apply {
            if (colorState) {
                text = state.tag
                isVisible = true
                ViewStyler.setBackgroundTint(this, ContextCompat.getColor(itemView.context, state.tagButtonBackgroundColor))
                ViewStyler.setTextColor(this, ContextCompat.getColor(itemView.context, state.tagTextColor))
            } else {
                isVisible = false
            }
        }

        // Requires uiStateConfiguration to be a ContentCardAction. Any other type makes this cast
        // throw ClassCastException.
        val moreMenuConfiguration = state.uiStateConfiguration as ContentCardAction
        // Listeners are set again on every bind, so a recycled holder reports the current item. A
        // null listener makes the click do nothing.
        moreMenuImageButton.setOnClickListener {
            moreMenuItemClickListener?.run {
                onContentSelected(moreMenuConfiguration.contentDto)
            }
        }
        itemView.setOnClickListener {
            onMultiContentClickListener?.run {
                handleStep(state.stepData)
            }
        }
    }

    /**
     * Unlike bindState, this path always hides the artwork and shows the play button. topText is
     * not passed, so it gets the default null.
     */
    private fun bindData(multiContentData: MultiContentData) {
        cardView.apply {
            setCardBackgroundColor(Color.TRANSPARENT)
            setWidthDp(DEFAULT_SIZE_PODCAST)
            setHeightDp(DEFAULT_SIZE_PODCAST)
            cardElevation = DEFAULT_ELEVATION_PODCAST
        }
        imageView.isVisible = false; playButton.isVisible = true
        setTextFields(headerTitle = multiContentData.headerTitle,title = multiContentData.title, subTitle = multiContentData.subTitle, caption = multiContentData.thirdLine)
        // A null contentDto or null progress leaves the bar untouched. For example, 42 becomes
        // 42.0 and then 42, and the bar shows.
        multiContentData.contentDto?.progress?.toDouble()?.let {
            playProgressBar.progress = it.toInt()
            playProgressBar.setVisibleWhenPositive(it)
        }
        setExclusivity(multiContentData.isGranted)
    }

    private fun bindContent(multiContentData: MultiContentData) {
        bindData(multiContentData)
        bindTypology(multiContentData.contentDto)
    }

    /**
     * Visibility follows displayableTag, but the colours are picked by typology even when the chip
     * is hidden. A null contentDto passes a null typology to ViewStyler.
     */
    fun bindTypology(contentDto: ContentDto?) {
        displayableTagTextView.run {
            isVisible = !contentDto?.displayableTag.isNullOrBlank()
            text = contentDto?.displayableTag
            ViewStyler.setBackgroundTint(this, ContextCompat.getColor(itemView.context, ViewStyler.backgroundColorFor(contentDto?.typology)))
            ViewStyler.setTextColor(this, ContextCompat.getColor(itemView.context, ViewStyler.textColorFor(contentDto?.typology)))
        }
    }

    fun setExclusivity(isGranted: Boolean) {
        ViewStyler.setExclusivityVisible(isGranted, exclusivityTextView)
    }

    fun loadSourceImage(
        sourceUrl: String,
        mediaTitle: String?,
        mediaUrl: String?,
        hideSources: List<String>
    ) {
        // Unless the style flag is true and mediaUrl is not null, the source view is not touched.
        if (style?.isCard2SourceVisible == true && mediaUrl != null) {
            ViewStyler.loadSourceImage(
                mediaUrl,
                sourceUrl,
                mediaTitle,
                sourceImageView,
                tagIconWidth,
                hideSources,
                R.drawable.placeholder_source
            )
        }
    }

    fun setTextFields(
        headerTitle: String? = null,
        topText: String? = null,
        title: String? = null,
        subTitle: String? = null,
        caption: String? = null
    ) {
        headerTitleTextView.bindText(headerTitle)
        topTextView.bindText(topText)
        titleTextView.bindText(title)
        subTitleTextView.bindText(subTitle)
        captionTextView.bindText(caption)
    }

    fun updateDownloadState(
        contentDto: ContentDto?,
        downloadingItems: Map<DownloadSource, DownloadState>?
    ) {
        // If the map is null or contentDto is not a DownloadSource, a null state is handed to
        // bindDownloadState.
        val content = downloadingItems?.get(contentDto as? DownloadSource)
        bindDownloadState(
            downloadStateLayout.root,
            downloadStateProgressBar,
            downloadStateImageView,
            content
        )
    }

    /**
     * Does nothing when the card's params are not ConstraintLayout params.
     */
    fun setRatio(dimensionRatio: DimensionRatio) {
        (cardView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.dimensionRatio = dimensionRatio.value
        }
    }

    /**
     * maxLine is an integer resource id, not a line count. The count is read from resources.
     */
    fun setMaxLines(maxLine: Int) {
        subTitleTextView.maxLines = itemView.context.resources.getInteger(maxLine)
    }

    /**
     * Passes the primary colour and the card title colour with the flag. setTextColorByState
     * decides which of the two applies.
     */
    fun setTitleHighlighted(isVisible: Boolean) {
        titleTextView.setTextColorByState(
            R.color.primary,
            R.color.card_two_title_text_color,
            isVisible
        )
    }

    /**
     * Caps the item width to the screen width minus a right spacing. For example, on a 1080 px
     * screen with a 32 px spacing, maxWidth is 1048. It also gives the row its multi-column
     * margins, padding, background and text sizes.
     */
    private fun updateLayoutSpacing(hasLibraryPermission: Boolean) {
        val resources = itemView.context.resources
        val screenWidth = resources.displayMetrics.widthPixels
        val rightSpacing =
            if (hasLibraryPermission) resources.getDimension(R.dimen.large_spacing) else resources.getDimension(
                R.dimen.very_large_spacing
            )
        val maxWidth = screenWidth - rightSpacing.toInt()
        val textMargin = resources.getDimension(R.dimen.multi_column_text_margin_start).toInt()

        (itemView as? ConstraintLayout)?.let { layout ->
            layout.maxWidth = maxWidth
            layout.setMarginsPx(
                topMarginPx = resources.getDimension(R.dimen.six_dp_spacing).toInt(),
                bottomMarginPx = resources.getDimension(R.dimen.six_dp_spacing).toInt()
            )
            layout.setPadding(
                resources.getDimension(R.dimen.extra_small_spacing).toInt(),
                resources.getDimension(R.dimen.extra_small_spacing).toInt(),
                0,
                resources.getDimension(R.dimen.extra_small_spacing).toInt()
            )
            layout.setBackgroundResource(R.drawable.bg_multi_column_item)
        }

        cardView.radius =
            resources.getDimension(R.dimen.multi_column_item_radius)
        cardView.setMarginsPx(leftMarginPx = 0)

        // Reads the download layout's visibility as it is when this runs, so the title margin
        // follows whatever download state was last bound.
        val titleTextViewMargin = if (downloadStateLayout.root.isVisible)
            resources.getDimension(R.dimen.small_spacing).toInt()
        else textMargin

        titleTextView.setMarginsPx(leftMarginPx = titleTextViewMargin)
        downloadStateLayout.root.setMarginsPx(
            leftMarginPx = textMargin
        )

        captionTextView.setMarginsPx(leftMarginPx = textMargin)
        // The subtitle is hidden here, and nothing in bindState shows it again.
        subTitleTextView.isVisible = false

        captionTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.multi_column_caption_text_size)
        )
        // Extra padding together with expandHitArea makes the menu button's touch target larger.
        moreMenuImageButton.apply {
            setPaddingAll(resources.getDimension(R.dimen.small_spacing).toInt())
            expandHitArea()
        }
    }

    /**
     * The podcast size is in dp through setWidthDp and setHeightDp, the image width goes to
     * withWidthParam, and the elevation of 0 keeps the card flat.
     */
    companion object {
        private const val DEFAULT_IMAGE_WIDTH = 1080
        private const val DEFAULT_SIZE_PODCAST = 60
        private const val DEFAULT_ELEVATION_PODCAST = 0F
    }
}
