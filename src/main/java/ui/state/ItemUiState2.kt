package ui.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import app.content3.ExtraData
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import navigation.StepData

/**
 * The state of a standalone card (a content list shown as one card), as the content list card
 * mapper builds it. References hold only the id of a content still to be resolved.
 */
@Immutable
sealed class ItemUiState2 : UiState2 {

    /** A list with nothing to show as a standalone card. */
    object EmptyStandaloneItemUiState : ItemUiState2() {
        override val id: String
            get() = ""
    }

    /** An ad slot: its targeting context, ad unit path and the sizes for this device class. */
    @Immutable
    class AdItemUiState(
        contentId: String,
        contentExtraData: Map<String, String>,
        adUnitPath: String,
        sizes: List<String>,
        contentListType: ContentListTypeEnum?,
    ) : ItemUiState2() {
        override val id: String = contentId
        val adContext: Map<String, String> = contentExtraData
        val adUnit: String = adUnitPath
        val adSizes: List<String> = sizes
        val contentListType: ContentListTypeEnum? = contentListType
    }

    /** A reference to an audio content, to be shown as card twelve once resolved. */
    @Immutable
    data class RefCardTwelveItemUiState(
        val contentId: String,
        override val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /** A reference to a video, channel, page, link or feed, to be shown as card six. */
    @Immutable
    data class RefCardSixItemUiState(
        val contentId: String,
        val contentListType: ContentListTypeEnum?,
        override val extraData: ExtraData?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /** A reference to a book variant, to be shown as card sixteen. */
    @Immutable
    data class RefCardSixteenItemUiState(
        val contentId: String,
        override val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /** A reference to a poster, to be shown as card ten. */
    @Immutable
    data class RefCardTenItemUiState(
        val contentId: String,
        override val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /** A reference to a custom page. */
    @Immutable
    data class RefCustomPageItemUiState(
        val contentId: String,
        override val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /** Card sixteen (books): the title, author and price lines over the cover. */
    @Immutable
    class CardSixteenItemUiState(
        contentId: String,
        title: String,
        author: String,
        price: String,
        imageUrl: String,
        @DrawableRes placeholder: Int,
        @ColorRes backgroundColor: Int,
        contentStep: StepData,
        contentListType: ContentListTypeEnum?,
        timeStamp: Long,
    ) : ItemUiState2() {
        override val id: String = contentId
        val primaryInfo: String = title
        val secondaryInfo: String = author
        val tertiaryInfo: String = price
        val imageUrl: String = imageUrl
        val placeholderImage: Int = placeholder
        val backgroundColor: Int = backgroundColor
        val stepData: StepData = contentStep
        val contentListType: ContentListTypeEnum? = contentListType
        val resolutionTimestamp: Long = timeStamp
    }

    /**
     * Card twelve (audio, audio shows, audio streams): title, subtitle and duration lines, the
     * play button in its colours, the source logo and the footer's library action.
     */
    @Immutable
    class CardTwelveItemUiState(
        id: String,
        title: String,
        subTitle: String,
        duration: String,
        imageUrl: String,
        @DrawableRes default: Int,
        isAccessible: Boolean,
        hasPlayButton: Boolean,
        @ColorRes playButtonBackgroundColor: Int,
        @ColorRes playButtonImageTint: Int,
        isAlert: Boolean,
        displayableTag: String,
        @ColorRes displayableTagBackgroundColor: Int,
        @ColorRes displayableTagTextColor: Int,
        sourceImageUrl: String,
        @ColorRes sourceBackgroundColor: Int,
        contentStep: StepData,
        contentListType: ContentListTypeEnum?,
        configuration: UiStateConfiguration,
        timeStamp: Long,
        titleMaxLines: Int,
    ) : ItemUiState2(), CardLayout {
        override val id: String = id
        val primaryInfo: String = title
        val secondaryInfo: String = subTitle
        val tertiaryInfo: String = duration
        val imageUrl: String = imageUrl
        val placeholderImage: Int = default
        val hasPermission: Boolean = isAccessible
        val hasPlayButton: Boolean = hasPlayButton
        val playButtonBackgroundColor: Int = playButtonBackgroundColor
        val playButtonColor: Int = playButtonImageTint
        val isLive: Boolean = isAlert
        val tag: String = displayableTag
        val tagButtonBackgroundColor: Int = displayableTagBackgroundColor
        val tagTextColor: Int = displayableTagTextColor
        val sourceImageUrl: String = sourceImageUrl
        val backgroundColor: Int = sourceBackgroundColor
        val stepData: StepData = contentStep
        val contentListType: ContentListTypeEnum? = contentListType
        override val uiStateConfiguration: UiStateConfiguration = configuration
        val resolutionTimestamp: Long = timeStamp
        val primaryInfoMaxLines: Int = titleMaxLines
    }

    /**
     * Card six (channels, feeds, pages, external links, videos and shows): highlight, primary,
     * secondary and tertiary lines in their colours, an image (round over its blurred copy for
     * channels and feeds), the play button, an interest link and the bottom bar with the source.
     */
    @Immutable
    class CardSixItemUiState(
        id: String,
        title: String,
        subTitle: String,
        duration: String,
        highlightText: String,
        buttonText: String,
        @ColorRes primaryTextColorId: Int,
        @ColorRes secondaryTextColorId: Int,
        @ColorRes tertiaryTextColorId: Int,
        @ColorRes secondaryTextAlign: Int,
        backgroundImageVisible: Boolean,
        imageVisible: Boolean,
        imageUrl: String,
        backgroundImageUrl: String,
        @DrawableRes default: Int,
        textAlign: Int,
        @ColorRes overLayColor: Int,
        isChannelCard: Boolean,
        isSeen: Boolean,
        isExternalLink: Boolean,
        displayableTag: String,
        @ColorRes displayableTagBackgroundColor: Int,
        @ColorRes displayableTagTextColor: Int,
        isAccessible: Boolean,
        isLive: Boolean,
        hasPlayButton: Boolean,
        @ColorRes playButtonBackgroundColor: Int,
        @ColorRes playButtonImageTint: Int,
        interestText: String,
        sourceImageUrl: String,
        videoUrl: String,
        configuration: StepData,
        sourceStep: StepData,
        contentStep: StepData,
        contentListType: ContentListTypeEnum?,
        cardAction: UiStateConfiguration,
        timeStamp: Long,
    ) : ItemUiState2(), CardLayout {
        override val id: String = id
        val primaryInfo: String = title
        val secondaryInfo: String = subTitle
        val tertiaryInfo: String = duration
        val highlightText: String = highlightText
        val buttonText: String = buttonText
        val primaryTextColor: Int = primaryTextColorId
        val secondaryTextColor: Int = secondaryTextColorId
        val tertiaryTextColor: Int = tertiaryTextColorId
        val highlightTextColor: Int = secondaryTextAlign
        val isImageRound: Boolean = backgroundImageVisible
        val isImageVisible: Boolean = imageVisible
        val imageUrl: String = imageUrl
        val blurryImageUrl: String = backgroundImageUrl
        val placeholderImage: Int = default
        val imageMargin: Int = textAlign
        val backgroundColor: Int = overLayColor
        val isHideBottomBar: Boolean = isChannelCard
        val isReserved: Boolean = isSeen
        val isLink: Boolean = isExternalLink
        val tag: String = displayableTag
        val tagButtonBackgroundColor: Int = displayableTagBackgroundColor
        val tagTextColor: Int = displayableTagTextColor
        val hasPermission: Boolean = isAccessible
        val isLive: Boolean = isLive
        val hasPlayButton: Boolean = hasPlayButton
        val playButtonBackgroundColor: Int = playButtonBackgroundColor
        val playButtonColor: Int = playButtonImageTint
        val interestText: String = interestText
        val sourceImageUrl: String = sourceImageUrl
        val videoUrl: String = videoUrl
        val interestStepData: StepData = configuration
        val sourceStepData: StepData = sourceStep
        val stepData: StepData = contentStep
        val contentListType: ContentListTypeEnum? = contentListType
        override val uiStateConfiguration: UiStateConfiguration = cardAction
        val resolutionTimestamp: Long = timeStamp
    }

    /** A reference to a story, to be shown as card thirteen. */
    @Immutable
    data class RefCardThirteenItemUiState(
        val contentId: String,
        val externalUrl: ExtraData?,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId

        override val extraData: ExtraData?
            get() = externalUrl
    }

    /** A reference shown as the sticky first card, laid out for tablets or phones. */
    @Immutable
    data class RefCardStickyItemUiState(
        val contentId: String,
        val isTablet: Boolean,
        override val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /**
     * Card thirteen (stories): the image or its video preview, the tag as highlight, strapline and
     * headline, the time, the permission key, and a footer with its gradient, source logo and
     * promotional text.
     */
    @Immutable
    class CardThirteenItemUiState(
        id: String,
        title: String,
        @StringRes flag: Int,
        smallImg: String,
        @DrawableRes placeholderResourceImg: Int,
        isVideoAvailable: Boolean,
        backgroundVideoUrl: String,
        footerSourceImageUrl: String,
        footerSourceImageContentDescription: String,
        hasPermission: Boolean,
        isHeroAccessRestricted: Boolean,
        displayableTag: String,
        @ColorRes color: Int,
        @ColorRes textColor: Int,
        shortText: String,
        promotionalText: String,
        timeAgo: String,
        footerGradientStartColor: String,
        footerGradientEndColor: String,
        isSourceInFooterVisible: Boolean,
        externalStep: StepData,
        contentId: StepData,
        stepData: StepData,
        contentListType: ContentListTypeEnum?,
        uiStateConfiguration: UiStateConfiguration,
        creationTimestamp: Long,
    ) : ItemUiState2(), CardLayout {
        override val id: String = id
        val primaryInfo: String = title
        val buttonText: Int = flag
        val imageUrl: String = smallImg
        val placeholderImage: Int = placeholderResourceImg
        val hasVideo: Boolean = isVideoAvailable
        val videoUrl: String = backgroundVideoUrl
        val sourceImageUrl: String = footerSourceImageUrl
        val interestText: String = footerSourceImageContentDescription
        val hasPermission: Boolean = hasPermission
        val hasPermissionKey: Boolean = isHeroAccessRestricted
        val highlightText: String = displayableTag
        val tagButtonBackgroundColor: Int = color
        val tagTextColor: Int = textColor
        val titleText: String = shortText
        val promoText: String = promotionalText
        val timeText: String = timeAgo
        val footerBackgroundColorStart: String = footerGradientStartColor
        val footerBackgroundColorEnd: String = footerGradientEndColor
        val isFooterVisible: Boolean = isSourceInFooterVisible
        val sourceStepData: StepData = externalStep
        val interestStepData: StepData = contentId
        val stepData: StepData = stepData
        val contentListType: ContentListTypeEnum? = contentListType
        override val uiStateConfiguration: UiStateConfiguration = uiStateConfiguration
        val resolutionTimestamp: Long = creationTimestamp
    }

    /** Card ten standalone (posters): the 2:3 image, title and subtitle, and the poster's call to action. */
    @Immutable
    class CardTenStandaloneItemUiState(
        id: String,
        title: String,
        subTitle: String,
        imageUrl: String,
        @DrawableRes default: Int,
        isPermissionsDenied: Boolean,
        isRestricted: Boolean,
        isVisible: Boolean,
        contentStep: StepData,
        contentListType: ContentListTypeEnum?,
        timeStamp: Long,
        cta: String,
    ) : ItemUiState2() {
        override val id: String = id
        val primaryInfo: String = title
        val secondaryInfo: String = subTitle
        val imageUrl: String = imageUrl
        val placeholderImage: Int = default
        val hasPermission: Boolean = isPermissionsDenied
        val isReserved: Boolean = isRestricted
        val isLive: Boolean = isVisible
        val stepData: StepData = contentStep
        val contentListType: ContentListTypeEnum? = contentListType
        val resolutionTimestamp: Long = timeStamp
        val buttonText: String = cta
    }

    /**
     * Card two standalone (radio blocks): the block's title over its show label and name, the
     * broadcast date, the segments button, progress, tag and more menu.
     */
    @Immutable
    class CardTwoStandaloneItemUiState(
        id: String,
        title: String,
        subTitle: String,
        showLabel: String,
        showName: String,
        broadCastDate: String,
        mainLiveLabel: String,
        mainLiveTVTitle: String,
        isPlayButtonVisible: Boolean,
        progressMaxValue: Int,
        progress: Int,
        @StringRes startOverOrSegmentsLabel: Int,
        isAccessible: Boolean,
        progressValue: Int,
        displayableTag: String,
        @ColorRes displayableTagBackgroundColor: Int,
        @ColorRes displayableTagTextColor: Int,
        isNew: Boolean,
        isPlaying: Boolean,
        contentStep: StepData,
        sourceStep: StepData,
        contentListType: ContentListTypeEnum?,
        configuration: UiStateConfiguration,
        timeStamp: Long,
        imageUrl: String = "",
        sourceImageUrl: String = "",
    ) : ItemUiState2(), CardLayout {
        override val id: String = id
        val headerTitle: String = title
        val headline: String = subTitle
        val title: String = showLabel
        val subTitle: String = showName
        val captionText: String = broadCastDate
        val topText: String = mainLiveLabel
        val liveTitle: String = mainLiveTVTitle
        val hasPlayButton: Boolean = isPlayButtonVisible
        val progressMax: Int = progressMaxValue
        val liveProgress: Int = progress
        val buttonText: Int = startOverOrSegmentsLabel
        val hasPermission: Boolean = isAccessible
        val progress: Int = progressValue
        val tag: String = displayableTag
        val tagButtonBackgroundColor: Int = displayableTagBackgroundColor
        val tagTextColor: Int = displayableTagTextColor
        val isExplicit: Boolean = isNew
        val hasMoreMenu: Boolean = isPlaying
        val stepData: StepData = contentStep
        val contentStepData: StepData = sourceStep
        val contentListType: ContentListTypeEnum? = contentListType
        override val uiStateConfiguration: UiStateConfiguration = configuration
        val resolutionTimestamp: Long = timeStamp
        val imageUrl: String = imageUrl
        val sourceImageUrl: String = sourceImageUrl
    }

    /**
     * The sticky card at the top of a page: a 16:9 image with its play button, shareable and
     * shown in picture-in-picture.
     */
    @Immutable
    class CardStickyItemUiState(
        id: String,
        title: String,
        imageUrl: String,
        @DrawableRes default: Int,
        @ColorRes playButtonBackgroundColor: Int,
        @ColorRes playButtonImageTint: Int,
        isTablet: Boolean,
        canShare: Boolean,
        isPip: Boolean,
        isAccessible: Boolean,
        isRestricted: Boolean,
        contentStep: StepData,
        contentListType: ContentListTypeEnum?,
        configuration: UiStateConfiguration,
        timeStamp: Long,
    ) : ItemUiState2(), CardLayout {
        override val id: String = id
        val title: String = title
        val imageUrl: String = imageUrl
        val placeholderImage: Int = default
        val playButtonBackgroundColor: Int = playButtonBackgroundColor
        val playButtonColor: Int = playButtonImageTint
        val isTablet: Boolean = isTablet
        val canShare: Boolean = canShare
        val isPip: Boolean = isPip
        val hasPlayButton: Boolean = isPip
        val isLive: Boolean = isPip
        val hasPermission: Boolean = isAccessible
        val isReserved: Boolean = isRestricted
        val stepData: StepData = contentStep
        val contentListType: ContentListTypeEnum? = contentListType
        override val uiStateConfiguration: UiStateConfiguration = configuration
        val resolutionTimestamp: Long = timeStamp
    }

    /** A real-estate custom page shown as a card: its title, description, image and button. */
    @Immutable
    class CustomPageRealEstateItemUiState(
        override val id: String,
        val title: String,
        val description: String,
        val imageUrl: String,
        @StringRes val buttonText: Int,
        val stepData: StepData,
        val resolutionTimestamp: Long,
    ) : ItemUiState2()

    /** The notifications custom page: asks to turn notifications on, its button opening the settings. */
    @Immutable
    class CustomPageNotificationsItemUiState(
        override val id: String,
        val title: String,
        val description: String,
        val imageUrl: String,
        @StringRes val buttonText: Int,
        val stepData: StepData,
        val resolutionTimestamp: Long,
    ) : ItemUiState2()
}
