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
import com.sydarix.qub.toolbox.multicontent.state.UiStateConfiguration.ContentUiStateConfiguration
import com.sydarix.qub.toolbox.navigation.ItemType
import navigation.NavigationStepHandler
import ui.ext.setTextColorByState
import ui.ext.setVisibleWhenPositive
import ui.style.ViewStyler

/**
 * Binds a card either from MultiContentData (audio items only) or from a CardTwoItemUiState. The
 * two paths set different subsets of views.
 */
class CardTwoViewHolder(
    private val binding: CardTwoBinding,
    private val onMultiContentClickListener: NavigationStepHandler? = null,
    private val moreMenuItemClickListener: ContentMenuListener? = null
) : ResourceViewHolder(binding.root) {

    private var style: StyleDto? = null

    val cardView: CardView = binding.cardTwoCardView
    val imageView: ImageView = binding.cardTwoImageView
    private val playButton: ImageButton = binding.cardTwoPlayButton
    val progressBar: ProgressBar = binding.cardTwoProgressBar
    private val playProgressBar: ProgressBar = binding.cardTwoPlayProgressBar
    private val headerTitleTextView: TextView = binding.cardTwoHeaderTitleTextView
    private val topTextView: TextView = binding.cardTwoTopTextView
    private val titleTextView: TextView = binding.cardTwoTitleTextView
    private val subTitleTextView: TextView = binding.cardTwoSubTitleTextView
    val captionTextView: TextView = binding.cardTwoCaptionTextView
    val moreMenuImageButton: ImageButton = binding.cardTwoMoreMenuImageButton
    val exclusivityTextView: TextView = binding.cardTwoExclusivityTextView
    val reservedImageView: ImageView = binding.cardTwoReservedImageView
    private val explicitImageView: ImageView = binding.cardTwoExplicitImage
    private val addMusicImageView: ImageView = binding.cardTwoAddMusicImage
    private val displayableTagTextView: TextView = binding.cardTwoDisplayableTag
    private val sourceImageView: ImageView = binding.cardTwoSourceImageView
    private val downloadStateLayout: DownloadStateBinding = binding.cardTwoDownloadStateLayout
    private val downloadStateImageView: ImageView = downloadStateLayout.downloadStateImageView
    private val downloadStateProgressBar: ProgressBar = downloadStateLayout.downloadStateProgressBar
    /**
     * Resolved on first use because it needs the item view's resources. It is then kept for the
     * life of this holder.
     */
    private val tagIconWidth: Int by lazy {
        itemView.context.computeRatioSize(
            itemView.context.resources.getDimension(R.dimen.tag_icon_width)
        )
    }

    init {
        // Defaults for every card: a 1:1 card ratio and the standard subtitle line count. setRatio
        // and setMaxLines can replace them after construction.
        setRatio(DimensionRatio.RATIO_1_1)
        setMaxLines(R.integer.card_two_standard_max_lines)
    }

    fun setStyle(style: StyleDto?) {
        this.style = style
    }

    /**
     * Items that are not MultiContentData, or not audio, leave every view exactly as the previous
     * binding left it.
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
        bindText(binding.cardTwoHeaderTitleTextView, state.headerTitle)
        bindText(binding.cardTwoTitleTextView, state.title)
        bindText(binding.cardTwoSubTitleTextView, state.subTitle)
        bindText(binding.cardTwoCaptionTextView, state.captionText)
        bindText(binding.cardTwoTopTextView, state.topText)

        // A value of -1 means no button text, so the call-to-action view is hidden.
        if (state.buttonText != -1) {
            binding.cardTwoCTATextView.apply {
                text = itemView.context.getString(state.buttonText)
                isVisible = true
            }
        } else {
            binding.cardTwoCTATextView.isVisible = false
        }

        binding.cardTwoPlayButton.isVisible = state.hasPlayButton
        // For add-button states this is overridden below, where the more-menu button is hidden.
        binding.cardTwoMoreMenuImageButton.isVisible = state.hasMoreMenu

        binding.cardTwoCardView.apply {
            setCardBackgroundColor(Color.TRANSPARENT)
            setWidthDp(DEFAULT_SIZE_PODCAST)
            setHeightDp(DEFAULT_SIZE_PODCAST)
            cardElevation = DEFAULT_ELEVATION_PODCAST
        }

        (binding.cardTwoCardView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // A bias of 0.4 places the card slightly above the centre of its vertical constraints.
            verticalBias = 0.4F
            // The params are assigned back so the view requests a new layout with the changed
            // bias.
            binding.cardTwoCardView.layoutParams = this
        }

        binding.cardTwoImageView.isVisible = state.imageUrl.isNotBlank()
        ViewStyler.setImageVisible(state.isExplicit, binding.cardTwoExplicitImage)
        binding.cardTwoExplicitImage.isVisible = state.isExplicit

        if (state.imageUrl.isNotBlank()) {
            binding.cardTwoImageView.isVisible = true
            binding.cardTwoImageView.loadImage(state.imageUrl.withWidthParam(DEFAULT_IMAGE_WIDTH), placeHolder = state.placeholderImage)
        } else {
            binding.cardTwoImageView.isVisible = false
        }

        binding.cardTwoPlayProgressBar.apply {
            progress = state.progress
            // A progress of zero or less hides the bar.
            isVisible = state.progress > 0
        }

        if (state.isMultiColumn) {
            // With false, the very large spacing is reserved on the right.
            updateLayoutSpacing(false)
        }

        if (state.hasAddButton) {
            binding.cardTwoAddMusicImage.apply {
                isVisible = true
                setImageResource(state.addButtonIcon)
                tag = state.addButtonIcon
            }
            // The add button takes the more-menu button's place, so only one of the two is ever
            // visible here.
            binding.cardTwoMoreMenuImageButton.isVisible = false
        } else {
            binding.cardTwoAddMusicImage.isVisible = false
        }
        ViewStyler.setExclusivityVisible(state.hasPermission, binding.cardTwoExclusivityTextView)
        val colorState = state.tag.isNotBlank()
        binding.cardTwoDisplayableTag.apply {
            if (colorState) {
                text = state.tag
                isVisible = true
                ViewStyler.setBackgroundTint(this, ContextCompat.getColor(itemView.context, state.tagButtonBackgroundColor))
                ViewStyler.setTagTextColor(this, ContextCompat.getColor(itemView.context, state.tagTextColor))
            } else {
                isVisible = false
            }
        }

        // This is an unchecked cast. Any other configuration type throws ClassCastException during
        // binding.
        val moreMenuConfiguration = state.uiStateConfiguration as ContentUiStateConfiguration
        // Listeners are replaced on every bind so that the click handlers use this state, not one
        // from a recycled row. A null listener makes the click do nothing.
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

    private fun bindData(multiContentData: MultiContentData) {
        cardView.apply {
            setCardBackgroundColor(Color.TRANSPARENT)
            setWidthDp(DEFAULT_SIZE_PODCAST)
            setHeightDp(DEFAULT_SIZE_PODCAST)
            cardElevation = DEFAULT_ELEVATION_PODCAST
        }
        imageView.isVisible = false; playButton.isVisible = true
        setTextFields(headerTitle = multiContentData.headerTitle,title = multiContentData.title, subTitle = multiContentData.subTitle, caption = multiContentData.thirdLine)
        // When the content or its progress is null, the bar keeps whatever the previous binding
        // set. The value is truncated by toInt, so 42.9 shows as 42.
        multiContentData.contentDto?.progress?.toDouble()?.let {
            playProgressBar.progress = it.toInt()
            setVisibleWhenPositive(playProgressBar, it)
        }
        setExclusivity(multiContentData.isGranted)
    }

    private fun bindContent(multiContentData: MultiContentData) {
        bindData(multiContentData)
        bindTypology(multiContentData.contentDto)
    }

    fun bindTypology(contentDto: ContentDto?) {
        displayableTagTextView.run {
            // The tag is shown only when it is non-blank. Tint and text colour are still applied
            // when it is hidden, and a null typology is passed through to ViewStyler.
            isVisible = !contentDto?.displayableTag.isNullOrBlank()
            text = contentDto?.displayableTag
            ViewStyler.setBackgroundTint(this, ContextCompat.getColor(itemView.context, ViewStyler.backgroundColorFor(contentDto?.typology)))
            ViewStyler.setTagTextColor(this, ContextCompat.getColor(itemView.context, ViewStyler.textColorFor(contentDto?.typology)))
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
        // Nothing is loaded unless setStyle was given a style with the source flag set and
        // mediaUrl is non-null. Otherwise sourceImageView keeps its previous image.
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
        bindText(headerTitleTextView, headerTitle)
        bindText(topTextView, topText)
        bindText(titleTextView, title)
        bindText(subTitleTextView, subTitle)
        bindText(captionTextView, caption)
    }

    fun updateDownloadState(
        contentDto: ContentDto?,
        downloadingItems: Map<DownloadSource, DownloadState>?
    ) {
        // A map miss, or content that is not a DownloadSource, yields null. The binder then
        // receives a null state.
        val content = downloadingItems?.get(contentDto as? DownloadSource)
        bindDownloadState(
            downloadStateLayout.root,
            downloadStateProgressBar,
            downloadStateImageView,
            content
        )
    }

    fun setRatio(dimensionRatio: DimensionRatio) {
        (cardView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.dimensionRatio = dimensionRatio.value
        }
    }

    /**
     * maxLine is an integer resource id, not a line count.
     */
    fun setMaxLines(maxLine: Int) {
        subTitleTextView.maxLines = itemView.context.resources.getInteger(maxLine)
    }

    fun setTitleHighlighted(isVisible: Boolean) {
        titleTextView.setTextColorByState(
            R.color.primary,
            R.color.card_two_title_text_color,
            isVisible
        )
    }

    private fun updateLayoutSpacing(hasLibraryPermission: Boolean) {
        val resources = itemView.context.resources
        val screenWidth = resources.displayMetrics.widthPixels
        val rightSpacing =
            if (hasLibraryPermission) resources.getDimension(R.dimen.large_spacing) else resources.getDimension(
                R.dimen.very_large_spacing
            )
        // A 1080 px wide screen with a 48 px spacing would give a maxWidth of 1032 px.
        val maxWidth = screenWidth - rightSpacing.toInt()
        val textMargin = resources.getDimension(R.dimen.multi_column_text_margin_start).toInt()

        (itemView as? ConstraintLayout)?.let { layout ->
            layout.maxWidth = maxWidth
            layout.setMarginsPx(
                top = resources.getDimension(R.dimen.six_dp_spacing).toInt(),
                bottom = resources.getDimension(R.dimen.six_dp_spacing).toInt()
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
        cardView.setMarginsPx(start = 0)

        // This reads download-state visibility at the moment of the call. A later
        // updateDownloadState does not recompute the title margin.
        val titleTextViewMargin = if (downloadStateLayout.root.isVisible)
            resources.getDimension(R.dimen.small_spacing).toInt()
        else textMargin

        titleTextView.setMarginsPx(start = titleTextViewMargin)
        downloadStateLayout.root.setMarginsPx(
            start = textMargin
        )

        captionTextView.setMarginsPx(start = textMargin)
        subTitleTextView.isVisible = false

        // The PX unit is used because getDimension already returns pixels. Using SP would scale
        // the size twice.
        captionTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.multi_column_caption_text_size)
        )
        moreMenuImageButton.apply {
            setPaddingAll(resources.getDimension(R.dimen.small_spacing).toInt())
            expandHitArea()
        }
    }

    companion object {
        /**
         * Width in pixels, appended to image URLs through withWidthParam.
         */
        private const val DEFAULT_IMAGE_WIDTH = 1080
        /**
         * In dp, applied to both the width and the height of the card.
         */
        private const val DEFAULT_SIZE_PODCAST = 60
        private const val DEFAULT_ELEVATION_PODCAST = 0F
    }
}
