/*
 * Binds two kinds of multi-content card, eighteen and eleven, either into inflated view bindings
 * or into Compose slots. Each classic bind works in a fixed order. It fills the texts and tints,
 * picks the round or rectangular image view and loads the image, chooses a background, and then
 * posts work that needs the measured root width: resizing the progress bar and possibly switching
 * the images to a square ratio. The three widths computed in init are shared by every bind. Click
 * handling runs through companion functions that receive the holder explicitly, so they can reach
 * its private listeners. The Compose binds only hand state and listeners to Card18 or Card11
 * inside the theme wrapper.
 */
package app.multicontent.viewholder

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.moremenu.ContentMenuListener
import app.multicontent.card.Card11
import app.multicontent.card.Card18
import app.typography.ComposableWrapper
import app.ui.binding.CardEighteenBinding
import app.ui.binding.CardElevenBinding
import app.ui.binding.ComposeSlotBinding
import app.ui.binding.ComposeViewBinding
import app.ui.utils.withWidthParam
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.bindText
import com.sydarix.qub.toolbox.loadImageInto
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.qub.toolbox.loadResourceImage
import com.sydarix.qub.toolbox.multicontent.carousel.multi.CardMultiWidthEnum
import com.sydarix.qub.toolbox.multicontent.carousel.view.CardElevenView
import androidx.annotation.DrawableRes
import effects.BitmapEffectTransformation
import navigation.ExternalStep
import navigation.NavigationStepHandler
import ui.ext.setVisibleWhenPositive
import ui.state.ItemUiState.CardEighteenItemUiState
import ui.state.ItemUiState.CardElevenItemUiState
import ui.state.UiStateConfiguration.ContentCardAction
import ui.style.ViewStyler

abstract class CardMultiViewHolder(
    itemView: View,
    private val moreMenuItemClickListener: ContentMenuListener?,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : ResourceViewHolder(itemView) {
    /**
     * Derived once in init and reused by every bind as the width requested for the background
     * image.
     */
    private var cardWidthPx: Int = 0
    /**
     * Width requested for a rectangular foreground image, a third of cardWidthPx.
     */
    private var smallWidthPx: Int = 0
    /**
     * Width requested for a round foreground image, 15% of cardWidthPx.
     */
    private var smallPaddingPx: Int = 0

    init {
        // The dimension is divided by density, which turns pixels back into dp, then tripled. So
        // the result does not depend on screen density. For example, a 200dp dimension at density
        // 2 reads as 400px, 400 / 2 * 3 = 600, then 600 * 0.33333334 truncates to 200 and 600 *
        // 0.15 to 90.
        val density = itemView.context.resources.displayMetrics.density
        cardWidthPx = (itemView.context.resources.getDimension(R.dimen.card_multi_width) / density * 3).toInt()
        smallWidthPx = (cardWidthPx * 0.33333334F).toInt()
        smallPaddingPx = (cardWidthPx * 0.15F).toInt()
    }

    /**
     * Prefixes two spaces and puts the image span on index 0 only, so the first space is drawn as
     * the icon and the second keeps a gap before the text.
     */
    private fun buildTitleWithIcon(text: String, @DrawableRes icon: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder("  $text")
        builder.setSpan(
            LazyImageSpan(itemView.context, icon),
            0, 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        return builder
    }

    fun bindEighteenCard(
        binding: CardEighteenBinding,
        state: CardEighteenItemUiState,
        isFirstCard: Boolean,
    ) {
        binding.primaryInfoTextView.let {
            // The title gets the medium play icon only for video content. A blank title still gets
            // its text but is hidden on the next line.
            it.text = if (state.hasVideo) buildTitleWithIcon(state.primaryInfo, R.drawable.ic_play_medium) else state.primaryInfo
            it.isVisible = state.primaryInfo.isNotBlank()
        }

        binding.secondaryInfoTextView.bindText(state.secondaryInfo)
        binding.tertiaryInfoTextView.bindText(state.tertiaryInfo)
        binding.epigraphTextView.bindText(state.epigraphText, false)

        binding.externalIconLayout.isVisible = state.isLink
        binding.streamBinding.root.isVisible = state.isLive

        binding.playButton.apply {
            // This visibility must be set before bindEighteenPlayIcon runs, because that method
            // reads it to decide whether to show the clock icon.
            isVisible = state.hasPlayButton
        }

        applyEighteenTint(binding, state)

        val isImageRound = state.isImageRound
        // Round images use the dedicated round view and request smallPaddingPx, while rectangular
        // ones request smallWidthPx. With the numbers from init, that is 90 against 200.
        val imageView = if (isImageRound) binding.roundedImageView else binding.imageView
        val width = if (isImageRound) smallPaddingPx else smallWidthPx

        // All three image views are toggled on every bind, so a recycled holder never shows the
        // view of the other shape.
        binding.roundedImageView.isVisible = isImageRound
        binding.roundedBackgroundImageView.isVisible = isImageRound
        binding.imageView.isVisible = !isImageRound

        loadImageInto(imageView, state.placeholderImage, state.imageUrl.withWidthParam(width), DownsampleStrategy.CENTER_INSIDE)
        // Runs after the foreground load because the default background branch reuses the same
        // imageUrl at a larger width.
        bindEighteenBackground(binding, state)
        // Posted so that the ratio check sees the measured root width, not the zero width it has
        // before layout.
        postEighteenRatio(binding)

        binding.sourceImageView.apply {
            // A blank source URL skips the load and hides the view. Otherwise the image loads with
            // no placeholder.
            val isImageVisible = state.sourceImageUrl.isNotBlank()
            if (isImageVisible) {
                loadImageWithDefaults(this, null, state.sourceImageUrl)
            }
            isVisible = isImageVisible
        }

        // -1 means no margin was configured. In that case the margins are left as they were.
        if (state.imageMargin != -1) {
            ViewStyler.setImageMargins(
                state.imageMargin,
                state.imageMargin,
                state.imageMargin,
                state.imageMargin,
                binding.imageView
            )
        }

        binding.progressBar.apply {
            // Shows the bar only for a positive progress, so 0 hides it.
            setVisibleWhenPositive(state.progress.toDouble())
            progress = state.progress

            // -1 means keep the current tint. Any other value is resolved as a color resource.
            if (state.progressColor != -1) {
                progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, state.progressColor)
                )
            }
        }

        bindEighteenPlayIcon(state.shouldShowTertiaryDrawable, binding)
        // The progress bar is sized to a third of the root width. Posting waits for layout,
        // because the width is 0 before then.
        binding.rootLayout.post { resizeEighteenCard(binding) }

        binding.reservedImageView.isVisible = state.isReserved
        // The exclusivity label appears whenever the user lacks permission, regardless of the
        // reserved flag above.
        binding.exclusivityTextView.isVisible = !state.hasPermission

        binding.displayableTagTextView.apply {
            // A blank tag hides the label and skips the colour lookups. A non-blank tag also needs
            // valid colour resource ids for background and text.
            val isTagVisible = state.tag.isNotBlank()
            if (isTagVisible) {
                text = state.tag
                isVisible = true
                ViewStyler.setBackgroundTint(this, ContextCompat.getColor(itemView.context, state.tagButtonBackgroundColor))
                ViewStyler.setTextColor(this, ContextCompat.getColor(itemView.context, state.tagTextColor))
            } else {
                isVisible = false
            }
        }

        binding.moreMenuButton.apply {
            // Both conditions are required. onEighteenMoreMenuClick casts uiStateConfiguration to
            // ContentCardAction without a check, so this test is what keeps that cast from
            // failing.
            val isConfigurable = state.hasMoreMenu && state.uiStateConfiguration is ContentCardAction

            isVisible = isConfigurable
            if (isConfigurable) {
                setOnClickListener { onEighteenMoreMenuClick(this@CardMultiViewHolder, state, it) }
            } else {
                // This overrides the GONE set by isVisible just above, so a disabled button keeps
                // its space in the layout. The two calls must stay in this order.
                setVisibility(View.INVISIBLE)
                // Replacing the listener with a no-op drops any menu listener left by an earlier
                // bind of this holder.
                setOnClickListener { noOpEighteenView(it) }
            }
        }

        if (isFirstCard) {
            // The safe cast skips the ratio when the container is not in a ConstraintLayout. The
            // ratio is written into the existing params object.
            val layoutParams = binding.topContainer.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.dimensionRatio = "H,16:9"
            binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.primaryInfoTextView.setTextAppearance(R.style.ComboFirstCardTitle)
            binding.displayableTagTextView.setTextAppearance(R.style.DisplayableTag)
        }

        // A tap on the main content area dispatches the card's stepData through the navigation
        // handler.
        binding.contentLayout.setOnClickListener { onEighteenActionClick(this@CardMultiViewHolder, state, it) }
        // For external steps the listener is cleared, so no listener from an earlier bind remains.
        if (state.sourceStepData !is ExternalStep) {
            // A tap on the source logo dispatches sourceStepData rather than stepData.
            binding.sourceImageView.setOnClickListener { onPlayClick(this@CardMultiViewHolder, state, it) }
        } else {
            binding.sourceImageView.setOnClickListener(null)
        }

        // A positive value is treated as a style resource id. Zero or a negative value falls back
        // to the default tertiary style, so a style from an earlier bind never lingers.
        if (state.tertiaryStyle > 0) {
            binding.tertiaryInfoTextView.setTextAppearance(state.tertiaryStyle)
        } else {
            binding.tertiaryInfoTextView.setTextAppearance(R.style.OtherMultiContentCardTertiary)
        }
    }

    /**
     * Compose alternative to bindEighteenCard. It renders Card18 inside the theme wrapper and
     * passes the nullable menu listener and the navigation handler straight through. isWide
     * defaults to false.
     */
    fun bind(
        binding: ComposeSlotBinding,
        state: CardEighteenItemUiState,
        isWide: Boolean = false,
    ) {
        binding.composeView.setContent {
            themeProvider.Render {
                Card18(
                    state = state,
                    isWide = isWide,
                    onContentSelected = moreMenuItemClickListener,
                    onMultiContentClickListener = onMultiContentClickListener,
                )
            }
        }
    }

    private fun bindEighteenBackground(
        binding: CardEighteenBinding,
        state: CardEighteenItemUiState
    ) {
        // Precedence is colour first, then a bundled drawable, then the network image. -1 marks an
        // unset colour or drawable.
        when {
            state.backgroundColor != -1 -> {
                // SRC_IN keeps the alpha of whatever drawable the view currently holds and paints
                // it with the solid colour. No new image is loaded in this branch.
                binding.backgroundImageView.setColorFilter(
                    ContextCompat.getColor(itemView.context, state.backgroundColor),
                    PorterDuff.Mode.SRC_IN
                )
            }

            state.backgroundImage != -1 -> {
                loadResourceImage(
                    binding.backgroundImageView,
                    state.placeholderImage,
                    state.backgroundImage
                )
            }

            else -> {
                // The fallback reloads the card image at the full cardWidthPx, fitted with
                // FIT_CENTER and passed through BitmapEffectTransformation(30, 5).
                loadImageInto(
                    binding.backgroundImageView,
                    state.placeholderImage,
                    state.imageUrl.withWidthParam(cardWidthPx),
                    DownsampleStrategy.FIT_CENTER,
                    transformation = BitmapEffectTransformation(30, 5)
                )
            }
        }
    }

    private fun bindEighteenPlayIcon(
        shouldShowIcon: Boolean,
        binding: CardEighteenBinding
    ) {
        // The clock appears only when it is requested and the play button is hidden. In every
        // other case the drawables are cleared, so a recycled view cannot keep a stale icon.
        if (shouldShowIcon && !binding.playButton.isVisible) {
            val icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_clock)
            binding.tertiaryInfoTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            binding.tertiaryInfoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun postEighteenRatio(binding: CardEighteenBinding) {
        // The threshold is read now, but the comparison happens after layout inside the posted
        // block.
        val containerWidth: Int = binding.imageView.resources.getDimension(R.dimen.card_eleven_change_ratio_width).toInt()
        binding.rootLayout.post {
            // Passes null as the aspect ratio, so for this card only the root width decides
            // whether the image turns square.
            applyEighteenSquareRatio(
                binding,
                containerWidth,
                null
            )
        }
    }

    private fun applyEighteenTint(
        binding: CardEighteenBinding,
        state: CardEighteenItemUiState
    ) {
        // Each tint is applied only when its colour is not -1. An unset colour leaves whatever
        // tint the button already had.
        with(binding.playButton) {
            // Apply button background tint if specified
            if (state.playButtonBackgroundColor != -1) {
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, state.playButtonBackgroundColor))
            }

            // Apply icon tint if specified
            if (state.playButtonColor != -1) {
                imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, state.playButtonColor))
            }
        }
    }

    /**
     * Follows the same sequence as bindEighteenCard. It differs in sizing the item for its list
     * type first, in taking the aspect ratio from a CardElevenView root, and in showing a live tag
     * button instead of the stream view.
     */
    fun bindElevenCard(
        binding: CardElevenBinding,
        state: CardElevenItemUiState
    ) {

        // Runs first so the item width is set before the posted resize and ratio code measure the
        // root.
        applyWidthForContentType(state)

        binding.primaryInfoTextView.let {
            it.text =
                if (state.hasVideo) buildTitleWithIcon(state.primaryInfo, R.drawable.ic_play_small) else state.primaryInfo
            it.isVisible = state.primaryInfo.isNotBlank()
        }

        binding.secondaryInfoTextView.bindText(state.secondaryInfo)
        binding.tertiaryInfoTextView.bindText(state.tertiaryInfo)
        binding.epigraphTextView.bindText(state.epigraphText)

        binding.externalIconLayout.isVisible = state.isLink

        binding.playButton.apply {
            isVisible = state.hasPlayButton
        }

        applyElevenTint(binding, state)

        val isImageRound = state.isImageRound

        val imageView = if (isImageRound) binding.roundedImageView else binding.imageView
        val width = if (isImageRound) smallPaddingPx else smallWidthPx

        binding.roundedImageView.isVisible = isImageRound
        binding.roundedBackgroundImageView.isVisible = isImageRound
        binding.imageView.isVisible = !isImageRound

        // Uses the same width rule as the eighteen card: smallPaddingPx for round images and
        // smallWidthPx otherwise.
        loadImageInto(imageView, state.placeholderImage, state.imageUrl.withWidthParam(width), DownsampleStrategy.CENTER_INSIDE)
        bindElevenBackground(binding, state)
        // Posted, like the eighteen variant, so the ratio check sees a measured width.
        postElevenRatio(binding)

        binding.sourceImageView.apply {
            val isImageVisible = state.sourceImageUrl.isNotBlank()
            if (isImageVisible) {
                loadImageWithDefaults(this, null, state.sourceImageUrl)
            }
            isVisible = isImageVisible
        }

        // -1 skips the call, which leaves any existing margins in place.
        if (state.imageMargin != -1) ViewStyler.setImageMargins(
            state.imageMargin,
            state.imageMargin,
            state.imageMargin,
            state.imageMargin,
            binding.imageView
        )
        binding.progressBar.apply {
            // A progress of 0 or less hides the bar. The colour branch below only changes the tint
            // when it is not -1.
            setVisibleWhenPositive(state.progress.toDouble())
            progress = state.progress
            if (state.progressColor != -1) {
                progressTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, state.progressColor))
            }
        }

        bindElevenPlayIcon(state.shouldShowTertiaryDrawable, binding)
        // Posted so that binding.rootLayout.width is measured before the bar is set to a third of
        // it.
        binding.rootLayout.post { resizeElevenCard(binding) }

        binding.reservedImageView.isVisible = state.isReserved
        binding.exclusivityTextView.isVisible = !state.hasPermission

        // The live tag colours are applied only while the tag is visible. Its colour and drawable
        // tints use the same tagTextColor.
        binding.directTagButton.isVisible = state.isLive
        if (state.isLive) {
            ViewStyler.setBackgroundTint(
                binding.directTagButton,
                ContextCompat.getColor(itemView.context, state.tagButtonBackgroundColor)
            )
            ViewStyler.setTextColor(
                binding.directTagButton,
                ContextCompat.getColor(itemView.context, state.tagTextColor)
            )
            ViewStyler.setCompoundDrawableTint(
                binding.directTagButton,
                ContextCompat.getColor(itemView.context, state.tagTextColor)
            )
        }

        binding.moreMenuButton.apply {
            // This guard protects the unchecked cast to ContentCardAction inside onMoreMenuClick.
            val isConfigurable = state.hasMoreMenu && state.uiStateConfiguration is ContentCardAction

            isVisible = isConfigurable
            if (isConfigurable) {
                setOnClickListener { onMoreMenuClick(this@CardMultiViewHolder, state, it) }
            } else {
                // Overrides the GONE from isVisible, so the hidden button still takes up space.
                // The no-op listener replaces any listener from an earlier bind.
                setVisibility(View.INVISIBLE)
                setOnClickListener { noOpClick(it) }
            }
        }

        binding.contentContainer.setOnClickListener { onElevenActionClick(this@CardMultiViewHolder, state, it) }

        // External steps get no source listener. Any other step navigates to sourceStepData
        // through onElevenSourceClick.
        if (state.sourceStepData !is ExternalStep) {
            binding.sourceImageView.setOnClickListener { onElevenSourceClick(this@CardMultiViewHolder, state, it) }
        } else {
            binding.sourceImageView.setOnClickListener(null)
        }

        // A positive tertiaryStyle is applied as a style resource. Anything else falls back to the
        // default tertiary style.
        if (state.tertiaryStyle > 0) {
            binding.tertiaryInfoTextView.setTextAppearance(state.tertiaryStyle)
        } else {
            binding.tertiaryInfoTextView.setTextAppearance(R.style.OtherMultiContentCardTertiary)
        }
    }

    /**
     * Compose alternative to bindElevenCard. It renders Card11 inside the theme wrapper with the
     * same listeners.
     */
    fun bind(
        binding: ComposeViewBinding,
        state: CardElevenItemUiState
    ) {
        binding.composeView.setContent {
            themeProvider.Render {
                Card11(
                    state = state,
                    contentMenuListener = moreMenuItemClickListener,
                    onMultiContentClickListener = onMultiContentClickListener
                )
            }
        }
    }

    private fun bindElevenBackground(
        binding: CardElevenBinding,
        state: CardElevenItemUiState
    ) {
        // Uses the same precedence as the eighteen background: a colour filter when set, then a
        // resource image, then the transformed network image at cardWidthPx.
        when {
            state.backgroundColor != -1 -> {
                binding.backgroundImageView.setColorFilter(
                    ContextCompat.getColor(itemView.context, state.backgroundColor),
                    PorterDuff.Mode.SRC_IN
                )
            }

            state.backgroundImage != -1 -> {
                loadResourceImage(
                    binding.backgroundImageView,
                    state.placeholderImage,
                    state.backgroundImage
                )
            }

            else -> {
                loadImageInto(
                    binding.backgroundImageView,
                    state.placeholderImage,
                    state.imageUrl.withWidthParam(cardWidthPx),
                    DownsampleStrategy.FIT_CENTER,
                    transformation = BitmapEffectTransformation(30, 5)
                )
            }
        }
    }

    private fun applyElevenTint(
        binding: CardElevenBinding,
        state: CardElevenItemUiState
    ) {
        with(binding.playButton) {
            // Apply button background tint if specified
            if (state.playButtonBackgroundColor != -1) {
                backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, state.playButtonBackgroundColor))
            }

            // Apply icon tint if specified
            if (state.playButtonColor != -1) {
                imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, state.playButtonColor))
            }
        }
    }

    private fun bindElevenPlayIcon(
        shouldShowIcon: Boolean,
        binding: CardElevenBinding
    ) {
        // The clock icon needs the flag and a hidden play button, which applyElevenTint's caller
        // set just before. Otherwise the drawables are cleared.
        if (shouldShowIcon && !binding.playButton.isVisible) {
            val icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_clock)

            binding.tertiaryInfoTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            binding.tertiaryInfoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun postElevenRatio(binding: CardElevenBinding) {
        val containerWidth: Int = binding.imageView.resources.getDimension(R.dimen.card_eleven_change_ratio_width).toInt()
        // Non-null only when the root is a CardElevenView that reports an aspect ratio. A non-null
        // value makes applyElevenSquareRatio return early, so the square ratio never applies.
        val aspectRatioIdentifier = (binding.rootLayout as? CardElevenView)?.imageAspectRatio
        binding.rootLayout.post {
            applyElevenSquareRatio(
                binding,
                containerWidth,
                aspectRatioIdentifier
            )
        }
    }

    private fun applyWidthForContentType(state: CardElevenItemUiState) {
        // LIST always takes the full width. MOSAIC takes the full width on tablets and the screen
        // width minus padding on phones. Any other type leaves the width untouched.
        val widthType = when (state.contentListType) {
            ContentListTypeEnum.LIST -> CardMultiWidthEnum.FULL_WIDTH
            ContentListTypeEnum.MOSAIC -> if (itemView.context.resources.getBoolean(R.bool.isTablet)) {
                CardMultiWidthEnum.FULL_WIDTH
            } else {
                CardMultiWidthEnum.SCREEN_WIDTH
            }

            else -> null
        }
        when (widthType) {
            CardMultiWidthEnum.FULL_WIDTH -> setFullWidth()
            CardMultiWidthEnum.SCREEN_WIDTH -> applyScreenWidthPadding()
            else -> {}
        }
    }

    /**
     * Writes into the existing params, so itemView must already have layout params when a bind
     * runs.
     */
    private fun setFullWidth() {
        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun applyScreenWidthPadding() {
        val resources = itemView.context.resources
        // The tablet check repeats the one in applyWidthForContentType, so this method also stays
        // a no-op when called directly on a tablet.
        if (!resources.getBoolean(R.bool.isTablet)) {
            val padding = resources.getDimension(R.dimen.multi_content_carousel_horizontal_card_padding).toInt()
            val screenWidth = resources.displayMetrics.widthPixels
            // For example, a 1080px-wide screen with a 48px padding dimension sets the item to
            // 1032px.
            itemView.layoutParams.width = screenWidth - padding
        }
    }

    /**
     * The handlers live here as functions taking the holder explicitly. Being in the companion
     * lets them read the holder's private listener fields.
     */
    companion object {
        private fun onEighteenActionClick(
            holder: CardMultiViewHolder,
            state: CardEighteenItemUiState,
            view: View
        ) {
            holder.onMultiContentClickListener.handleStep(state.stepData)
        }

        private fun noOpEighteenView(view: View) {
            // Do nothing for no-op view
        }

        private fun onEighteenMoreMenuClick(
            holder: CardMultiViewHolder,
            state: CardEighteenItemUiState,
            view: View
        ) {
            // The unchecked cast relies on bindEighteenCard installing this handler only after it
            // has checked for ContentCardAction. A null menu listener makes the tap do nothing.
            holder.moreMenuItemClickListener?.onContentSelected((state.uiStateConfiguration as ContentCardAction).contentDto)
        }

        private fun resizeEighteenCard(
            binding: CardEighteenBinding,
        ) {
            // Integer division truncates. A 1000px root gives a 333px bar, and a root not yet laid
            // out gives 0.
            val width = binding.rootLayout.width / 3
            val progressBarView = binding.progressBar
            progressBarView.layoutParams.width = width
            // Needed because the params object was changed in place, which by itself does not
            // trigger a new layout.
            progressBarView.requestLayout()
        }

        private fun applyEighteenSquareRatio(
            binding: CardEighteenBinding,
            containerWidth: Int,
            aspectRatioIdentifier: AspectRatioIdentifier?,
        ) {
            // The method leaves the ratio unchanged when the root is narrower than the threshold
            // or an aspect ratio was given. For example, with a 300px threshold a 280px root stays
            // as is, while a 320px root gets the square ratio.
            if (binding.rootLayout.width < containerWidth || aspectRatioIdentifier != null) {
                return
            }

            // Use one resources reference for both
            binding.apply {
                val squareRatio = imageView.resources.getString(R.string.squareImageRatio)

                // Update main image view
                (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = squareRatio
                    imageView.layoutParams = this
                }

                // Update background image view
                (backgroundImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = squareRatio
                    backgroundImageView.layoutParams = this
                }
            }
        }

        private fun onElevenActionClick(
            holder: CardMultiViewHolder,
            state: CardElevenItemUiState,
            view: View
        ) {
            // A tap on the eleven card's content container dispatches stepData, matching the
            // eighteen card's behaviour.
            holder.onMultiContentClickListener.handleStep(state.stepData)
        }

        private fun onElevenSourceClick(
            holder: CardMultiViewHolder,
            state: CardElevenItemUiState,
            view: View
        ) {
            // Installed only when sourceStepData is not an ExternalStep, so this handler never
            // receives one from bindElevenCard.
            holder.onMultiContentClickListener.handleStep(state.sourceStepData)
        }

        private fun onMoreMenuClick(
            holder: CardMultiViewHolder,
            state: CardElevenItemUiState,
            view: View
        ) {
            // Depends on the ContentCardAction check in bindElevenCard. The listener may be null,
            // in which case nothing happens.
            holder.moreMenuItemClickListener?.onContentSelected((state.uiStateConfiguration as ContentCardAction).contentDto)
        }

        private fun noOpClick(view: View) {
            // Do nothing for no-op view
        }

        private fun onPlayClick(
            holder: CardMultiViewHolder,
            state: CardEighteenItemUiState,
            view: View
        ) {
            // Despite its name, this handler dispatches the eighteen card's sourceStepData from a
            // tap on the source logo.
            holder.onMultiContentClickListener.handleStep(state.sourceStepData)
        }


        private fun resizeElevenCard(binding: CardElevenBinding) {
            val progressBarView = binding.progressBar
            // Uses the same one-third rule as resizeEighteenCard, and must also run after layout
            // to get a non-zero width.
            progressBarView.layoutParams.width = binding.rootLayout.width / 3
            progressBarView.requestLayout()
        }

        private fun applyElevenSquareRatio(
            binding: CardElevenBinding,
            containerWidth: Int,
            aspectRatioIdentifier: AspectRatioIdentifier?,
        ) {
            // The same guard as the eighteen variant. Here the aspect ratio can be non-null, which
            // keeps the image from turning square at any width.
            if (binding.rootLayout.width < containerWidth || aspectRatioIdentifier != null) {
                return
            }

            // Use one resources reference for both
            binding.apply {
                val squareRatio = imageView.resources.getString(R.string.squareImageRatio)

                // Update main image view
                (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = squareRatio
                    imageView.layoutParams = this
                }

                // Update background image view
                (backgroundImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = squareRatio
                    backgroundImageView.layoutParams = this
                }
            }
        }
    }
}
