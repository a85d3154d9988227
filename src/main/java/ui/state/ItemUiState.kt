package ui.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.Immutable
import app.content3.ExtraData
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import navigation.StepData

/**
 * The state of one card of a content list, as the item factories build it from a content and
 * the cards draw it. Resource ids of -1 mean "none" (no button, no local image, default colours).
 */
@Immutable
sealed class ItemUiState : UiState2 {

    /** Spacing in pixels the list puts between its cards; null when the card asks for none. */
    open val verticalSpacing: Int?
        get() = null

    /** A content with no card in this list: drawn as nothing. */
    object EmptyCardItemUiState : ItemUiState() {
        override val id: String
            get() = ""
    }

    /**
     * A reference to a content not resolved yet: only its id, extra data and list type, until the
     * resolved content replaces it.
     */
    @Immutable
    data class RefCardItemUiState(
        val contentId: String,
        override val extraData: ExtraData?,
        val contentListTypeEnum: ContentListTypeEnum?,
    ) : ItemUiState(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /**
     * Hero card five: a square (or 16:9) image over its blurred original, the title as exergue
     * above the theme, a call-to-action label and the displayable tag in its colours.
     */
    @Immutable
    class CardFiveItemUiState(
        contentId: String,
        title: String,
        theme: String,
        secondaryInfo: String,
        tertiaryInfo: String,
        imageUrl: String,
        ratio: DimensionRatio,
        sourceImage: String,
        @DrawableRes placeholder: Int,
        displayableTag: String,
        @ColorRes backgroundColor: Int,
        @ColorRes textColor: Int,
        hasDirectPermission: Boolean,
        @StringRes button: Int,
        useOverlay: Boolean,
        isLive: Boolean,
        stepData: StepData,
        listItemTypeEnum: ContentListTypeEnum?,
        numItemsDash: Long,
        mediaType: Int = 2,
    ) : ItemUiState() {
        override val id: String = contentId
        val exergue: String = title
        val primaryInfo: String = theme
        val secondaryInfo: String = secondaryInfo
        val tertiaryInfo: String = tertiaryInfo
        val imageUrl: String = imageUrl
        val imageRatio: DimensionRatio = ratio
        val backgroundImageUrl: String = sourceImage
        val placeholderColor: Int = placeholder
        val tagText: String = displayableTag
        val tagBackgroundColor: Int = backgroundColor
        val tagTextColor: Int = textColor
        val hasPermission: Boolean = hasDirectPermission
        val ctaLabelRes: Int = button
        val isExternalLink: Boolean = useOverlay
        val isLive: Boolean = isLive
        val stepData: StepData = stepData
        val contentListType: ContentListTypeEnum? = listItemTypeEnum
        val resolutionTimestamp: Long = numItemsDash
        val primaryInfoMaxLines: Int = mediaType
    }

    /**
     * Hero card nine (posters): a 2:3 image with the subtitle above the title, an optional
     * call-to-action text, and separate permission and restriction flags.
     */
    @Immutable
    class CardFiveItemUiState2(
        contentId: String,
        subTitle: String,
        title: String,
        secondaryInfo: String,
        imageUrl: String,
        @DrawableRes placeholder: Int,
        displayableTag: String,
        @ColorRes backgroundColor: Int,
        @ColorRes textColor: Int,
        hasPermission: Boolean,
        isRestricted: Boolean,
        isLive: Boolean,
        cta: String,
        stepData: StepData,
        listItemTypeEnum: ContentListTypeEnum?,
        numItemsDash: Long,
    ) : ItemUiState() {
        override val id: String = contentId
        val subHeadText: String = subTitle
        val title: String = title
        val secondaryInfo: String = secondaryInfo
        val imageUrl: String = imageUrl
        val placeholderImage: Int = placeholder
        val tag: String = displayableTag
        val tagButtonBackgroundColor: Int = backgroundColor
        val tagTextColor: Int = textColor
        val hasPermission: Boolean = hasPermission
        val isReserved: Boolean = isRestricted
        val isLive: Boolean = isLive
        val buttonText: String = cta
        val stepData: StepData = stepData
        val contentListType: ContentListTypeEnum? = listItemTypeEnum
        val resolutionTimestamp: Long = numItemsDash
    }

    /**
     * Hero card nineteen: an image (or a local background), title, theme and subtitle lines, an
     * optional button with its own colours and icon, a progress bar and the displayable tag.
     */
    @Immutable
    class CardNineteenItemUiState(
        contentId: String,
        title: String,
        isColumn: Boolean,
        theme: String,
        subtitle: String,
        @StringRes button: Int,
        @DrawableRes backgroundImage: Int,
        @ColorRes buttonTextColor: Int,
        @ColorRes buttonBackgroundColor: Int,
        imageUrl: String,
        @DrawableRes placeholder: Int,
        @DrawableRes imageOverlay: Int,
        useOverlay: Boolean,
        isLive: Boolean,
        displayableTag: String,
        @ColorRes backgroundColor: Int,
        @ColorRes textColor: Int,
        hasProgress: Int,
        hasDirectPermission: Boolean,
        guarded: Boolean,
        sourceImage: String,
        hasSmallImage: Boolean,
        isStream: Boolean,
        stepData: StepData,
        listItemTypeEnum: ContentListTypeEnum?,
        numItemsDash: Long,
    ) : ItemUiState() {
        override val id: String = contentId
        val primaryInfo: String = title
        val isColumn: Boolean = isColumn
        val secondaryInfo: String = theme
        val tertiaryInfo: String = subtitle
        val buttonText: Int = button
        val buttonIcon: Int = backgroundImage
        val buttonTextColor: Int = buttonTextColor
        val buttonBackgroundColor: Int = buttonBackgroundColor
        val imageUrl: String = imageUrl
        val placeholderImage: Int = placeholder
        val backgroundImage: Int = imageOverlay
        val hasCrop: Boolean = useOverlay
        val isLive: Boolean = isLive
        val tag: String = displayableTag
        val tagButtonBackgroundColor: Int = backgroundColor
        val tagTextColor: Int = textColor
        val progress: Int = hasProgress
        val hasPermission: Boolean = hasDirectPermission
        val isReserved: Boolean = guarded
        val sourceImageUrl: String = sourceImage
        val hasSmallImage: Boolean = hasSmallImage
        val isStream: Boolean = isStream
        val stepData: StepData = stepData
        val contentListType: ContentListTypeEnum? = listItemTypeEnum
        val resolutionTimestamp: Long = numItemsDash
    }

    /**
     * List card two (audio, radio blocks): header, title, subtitle, caption and top lines, a
     * play button, an optional button label, a progress bar, the tag and the more menu.
     */
    @Immutable
    class CardTwoItemUiState(
        contentId: String,
        title: String,
        headline: String,
        description: String,
        next: String,
        date: String,
        caption: String,
        @DrawableRes carouselPosition: Int,
        @StringRes count: Int,
        subtitle: String,
        hasOverlay: Boolean,
        isTagVisible: Boolean,
        progress: Int,
        tag: String,
        @ColorRes tagBackgroundColor: Int,
        @ColorRes tagTextColor: Int,
        isCarousel: Boolean,
        isMoreEnabled: Boolean,
        isTwoColumnsCard: Boolean,
        @DrawableRes more: Int,
        imageRatioThreeOverTwo: Boolean,
        step: StepData,
        contentListTypeEnum: ContentListTypeEnum?,
        action: UiStateConfiguration,
        resolutionTimestamp: Long = 0L,
    ) : ItemUiState(), CardLayout {
        override val id: String = contentId
        val headerTitle: String = title
        val headline: String = headline
        val title: String = description
        val subTitle: String = next
        val captionText: String = date
        val topText: String = caption
        val placeholderImage: Int = carouselPosition
        val buttonText: Int = count
        val imageUrl: String = subtitle
        val hasPlayButton: Boolean = hasOverlay
        val hasPermission: Boolean = isTagVisible
        val progress: Int = progress
        val tag: String = tag
        val tagButtonBackgroundColor: Int = tagBackgroundColor
        val tagTextColor: Int = tagTextColor
        val isMultiColumn: Boolean = isCarousel
        val hasMoreMenu: Boolean = isMoreEnabled
        val hasAddButton: Boolean = isTwoColumnsCard
        val addButtonIcon: Int = more
        val isExplicit: Boolean = imageRatioThreeOverTwo
        val stepData: StepData = step
        val contentListType: ContentListTypeEnum? = contentListTypeEnum
        override val uiStateConfiguration: UiStateConfiguration = action
        val resolutionTimestamp: Long = resolutionTimestamp
    }

    /**
     * Card eleven, the list row of combos and multi lists: a small image beside the epigraph and
     * three info lines, with the play, live, link, progress, tag and more-menu marks.
     */
    @Immutable
    class CardElevenItemUiState(
        override val id: String,
        val primaryInfo: String,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        val epigraphText: String,
        val hasVideo: Boolean,
        val isLink: Boolean,
        val isLive: Boolean,
        val hasPlayButton: Boolean,
        val isImageRound: Boolean,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        @DrawableRes val backgroundImage: Int,
        @ColorRes val backgroundColor: Int,
        val sourceImageUrl: String,
        val imageMargin: Int,
        val progress: Int,
        @ColorRes val progressColor: Int,
        val shouldShowTertiaryDrawable: Boolean,
        val isReserved: Boolean,
        val hasPermission: Boolean,
        val tag: String,
        @ColorRes val tagButtonBackgroundColor: Int,
        @ColorRes val tagTextColor: Int,
        @ColorRes val playButtonBackgroundColor: Int,
        @ColorRes val playButtonColor: Int,
        @StyleRes val tertiaryStyle: Int,
        val hasMoreMenu: Boolean,
        val stepData: StepData,
        val sourceStepData: StepData,
        val contentListType: ContentListTypeEnum?,
        override val uiStateConfiguration: UiStateConfiguration,
        val resolutionTimestamp: Long,
    ) : ItemUiState(), CardLayout, CardItem {
        override val timeToResolve: Long
            get() = resolutionTimestamp
    }

    /**
     * Carousel cards seven and eight: an image with the live, link and permission marks, the
     * primary line (its own line limit), secondary and tertiary lines, a progress bar and the tag.
     * The sharp style (square corners) also lets the secondary line take two lines.
     */
    @Immutable
    class CardEightItemUiState(
        override val id: String,
        val primaryInfo: String,
        val primaryInfoMaxLines: Int,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        val progress: Int,
        val tag: String,
        @ColorRes val tagButtonBackgroundColor: Int,
        @ColorRes val tagTextColor: Int,
        val isLive: Boolean,
        val isLink: Boolean,
        val isExplicit: Boolean,
        val hasPermission: Boolean,
        val isCardSharpStyle: Boolean,
        val hasImageElevation: Boolean,
        val hasBackgroundStroke: Boolean,
        val stepData: StepData,
        override val verticalSpacing: Int?,
        val viewUiState: ViewUiState? = null,
    ) : ItemUiState()

    /**
     * Carousel card twenty (sources): a round image that opens its step, with a check mark when
     * the source is in the user's library.
     */
    @Immutable
    class CardEightItemUiState3(
        override val id: String,
        val imageUrl: String,
        val isInLibrary: Boolean,
        val stepData: StepData,
    ) : ItemUiState()

    /**
     * Carousel card seventeen (posters): a 2:3 image, full width or at the card width, with the
     * source logo, the reserved key and permission marks, and the tag below the card.
     */
    @Immutable
    class CardSeventeenItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        val sourceImageUrl: String,
        val isFullWidth: Boolean,
        val isReserved: Boolean,
        val hasPermission: Boolean,
        val tag: String,
        @ColorRes val tagButtonBackgroundColor: Int,
        @ColorRes val tagTextColor: Int,
        val stepData: StepData,
    ) : ItemUiState()

    /**
     * Card eighteen, the image card of combos and standalone multi lists: the same lines and
     * marks as card eleven, over a large image or background.
     */
    @Immutable
    class CardEighteenItemUiState(
        override val id: String,
        val primaryInfo: String,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        val epigraphText: String,
        val hasVideo: Boolean,
        val isLink: Boolean,
        val isLive: Boolean,
        val hasPlayButton: Boolean,
        val isImageRound: Boolean,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        @DrawableRes val backgroundImage: Int,
        @ColorRes val backgroundColor: Int,
        val sourceImageUrl: String,
        val imageMargin: Int,
        val progress: Int,
        @ColorRes val progressColor: Int,
        val shouldShowTertiaryDrawable: Boolean,
        val isReserved: Boolean,
        val hasPermission: Boolean,
        val tag: String,
        @ColorRes val tagButtonBackgroundColor: Int,
        @ColorRes val tagTextColor: Int,
        @ColorRes val playButtonBackgroundColor: Int,
        @ColorRes val playButtonColor: Int,
        @StyleRes val tertiaryStyle: Int,
        val hasMoreMenu: Boolean,
        val stepData: StepData,
        val sourceStepData: StepData,
        val contentListType: ContentListTypeEnum?,
        override val uiStateConfiguration: UiStateConfiguration,
        val resolutionTimestamp: Long,
    ) : ItemUiState(), CardLayout, CardItem {
        override val timeToResolve: Long
            get() = resolutionTimestamp
    }

    /**
     * Carousel card three (articles): a 4:3 image with the source logo, the reserved key, tag and
     * permission marks, the subtitle over the title (italic for some contents) and the time line.
     */
    @Immutable
    class CardThreeItemUiState(
        override val id: String,
        val primaryInfo: String,
        val secondaryInfo: String,
        val isPrimaryTextItalic: Boolean,
        val timestamp: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        val sourceImageUrl: String,
        val isReserved: Boolean,
        val hasPermission: Boolean,
        val tagText: String,
        @ColorRes val tagBackgroundColor: Int,
        @ColorRes val tagTextColor: Int,
        val stepData: StepData,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState()

    /**
     * Card four, a button of a button row: its text (or a string resource formatting it, 0 for
     * none), the download and live looks, and whether it opens a link instead of selecting itself.
     */
    @Immutable
    class CardFourItemUiState(
        override val id: String,
        val buttonText: String,
        @StringRes val buttonTextRes: Int,
        val isDownload: Boolean,
        val isLive: Boolean,
        val isLink: Boolean,
        val stepData: StepData,
    ) : ItemUiState()

    /**
     * Carousel card ten: a 16:9 image under a scrim with the subhead, title and tertiary lines, a
     * call-to-action button, the live mark or the tag, and the permission marks.
     */
    @Immutable
    class CardSixItemUiState(
        override val id: String,
        val subHeadText: String,
        val title: String,
        val tertiaryText: String,
        val buttonText: String,
        val imageUrl: String,
        @DrawableRes val placeholder: Int,
        val isLive: Boolean,
        val tag: String,
        @ColorRes val tagColor: Int,
        @ColorRes val tagTextColor: Int,
        val hasPermission: Boolean,
        val showPermissionKey: Boolean,
        val stepData: StepData,
    ) : ItemUiState()
}
