/*
 * Turns one content list into the UI state of a single card. create reads the first item of the
 * list. At position 0 with a sticky card it builds a sticky state. Otherwise it passes the item to
 * homeItemCard, which branches on the item's runtime type. Each branch either fills a card state
 * inline or hands off to one of the injected builders. References go on to homeRefCard, which
 * picks a card by typology, and custom-page references also pass through homeRefCustomPage. Three
 * config values are read once at construction and shared by every branch that builds a source
 * image URL or a source step. Unmatched types and typologies yield EmptyStandaloneItemUiState.
 */
package app.content.uistate

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.config3.RemoteConfigSource
import app.content3.AdDto
import app.content3.BackgroundImageSelector
import app.custompage.CustomIdFilter
import app.feature.FeatureChecker
import app.features.MoreMenuFeature
import app.videodetails.getDisplayTitle
import com.nurun.tva_sports.R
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
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.formatGmtDate
import navigation.ExternalStep
import navigation.NavigationStepFactory
import permission.PermissionChecker
import standalone.CardFactory
import standalone.ServiceFactory
import standalone.StandaloneCustomPageItemUiStateBuilder
import standalone.StandaloneStoryItemUiStateBuilder
import ui.state.ItemUiState2
import ui.state.UiStateConfiguration
import util.duration.formatElapsed

/**
 * Maps ContentDto items to ItemUiState2 for display in content list cards.
 *
 * It handles the full range of card types (standalone cards, reference cards,
 * story cards, etc.).
 */
internal class ContentListCardMapper(
    private val notificationsManagerCompat: NotificationManagerCompat,
    private val isTablet: Boolean,
    private val context: Context,
    configService: RemoteConfigSource,
    private val permissionService: PermissionChecker,
    private val featureFlagService: FeatureChecker,
    private val standaloneStoryItemUiStateBuilder: StandaloneStoryItemUiStateBuilder,
    private val standaloneRefStoryItemUiStateBuilder: CardFactory,
    private val standaloneCustomPageItemUiStateBuilder: StandaloneCustomPageItemUiStateBuilder,
    private val standaloneVideoStreamItemUiStateBuilder: ServiceFactory,
    private val stepDataFactory: NavigationStepFactory,
) : StandaloneItemUiStateFactory {

    /**
     * These three values are read from configService once, when the mapper is built, and
     * configService itself is not kept. Every card built later uses the captured values. This one
     * is analyticsConfig.baseUrl, and it is passed as sourceBaseUrl to each buildSourceImageUrl
     * call.
     */
    private val currentConfigId = configService.analyticsConfig.baseUrl
    /**
     * The appConfig.hideSources value is passed as hideSources to every buildSourceImageUrl call.
     * The audio cards, the external-link card and the page and video cards all go through those
     * calls.
     */
    private val currentConfigSettings = configService.appConfig.hideSources
    /**
     * The appConfig.allowSourceRedirection flag is passed as the second argument of
     * createSourceStep. That happens for the channel, external-link, feed, page, video and
     * video-parent cards.
     */
    private val isConfigArteTv = configService.appConfig.allowSourceRedirection

    /**
     * Maps a reference to a card family chosen by its typology. Most branches build a state that
     * holds only the content id, the extra data and the list type, with no title or image. Only
     * STORY and CUSTOM_PAGE hand off to other code, and only STORY receives isFullScreenCard. Any
     * typology not listed falls to EmptyStandaloneItemUiState, so a new typology needs its own
     * branch here before it gets a card.
     */
    private fun homeRefCard(
        contentDto: ReferenceDto,
        contentListType: ContentListTypeEnum,
        isFullScreenCard: Boolean,
    ): ItemUiState2 =
        when (contentDto.typology) {
            // The three audio typologies share RefCardTwelveItemUiState. That is the reference
            // counterpart of the CardTwelveItemUiState that homeItemCard builds for AudioDto,
            // TelraFenDto and AudioStreamDto.
            TypologyEnum.AUDIO -> ItemUiState2.RefCardTwelveItemUiState(
                contentId = contentDto.contentId,
                extraData = contentDto.extraData,
                contentListType = contentListType,
            )

            TypologyEnum.AUDIO_SHOW -> ItemUiState2.RefCardTwelveItemUiState(
                contentId = contentDto.contentId,
                extraData = contentDto.extraData,
                contentListType = contentListType,
            )

            TypologyEnum.AUDIO_STREAM -> ItemUiState2.RefCardTwelveItemUiState(
                contentId = contentDto.contentId,
                extraData = contentDto.extraData,
                contentListType = contentListType,
            )

            // CHANNEL, the four video typologies, PAGE, EXTERNAL_LINK and FEED all map to
            // RefCardSixItemUiState. VIDEO_STREAM lands here too, even though a non-reference
            // VideoStreamDto is built by standaloneVideoStreamItemUiStateBuilder.
            TypologyEnum.CHANNEL -> ItemUiState2.RefCardSixItemUiState(
                contentId = contentDto.contentId,
                contentListType = contentListType,
                extraData = contentDto.extraData,
            )

            TypologyEnum.VIDEO -> ItemUiState2.RefCardSixItemUiState(
                contentId = contentDto.contentId,
                contentListType = contentListType,
                extraData = contentDto.extraData,
            )

            TypologyEnum.VIDEO_PARENT -> ItemUiState2.RefCardSixItemUiState(
                contentId = contentDto.contentId,
                contentListType = contentListType,
                extraData = contentDto.extraData,
            )

            TypologyEnum.VIDEO_SHOW -> ItemUiState2.RefCardSixItemUiState(
                contentId = contentDto.contentId,
                contentListType = contentListType,
                extraData = contentDto.extraData,
            )

            TypologyEnum.VIDEO_STREAM -> ItemUiState2.RefCardSixItemUiState(
                contentId = contentDto.contentId,
                contentListType = contentListType,
                extraData = contentDto.extraData,
            )

            // The argument order is reference, list type, full-screen flag, then extra data. The
            // extra data is also inside the reference itself but is passed separately.
            TypologyEnum.STORY -> standaloneRefStoryItemUiStateBuilder.createReferenceCard(
                contentDto,
                contentListType,
                isFullScreenCard,
                contentDto.extraData,
            )

            // A custom-page reference can come back as the empty state instead of a card, as
            // decided in homeRefCustomPage.
            TypologyEnum.CUSTOM_PAGE -> {
                homeRefCustomPage(contentDto, contentListType)
            }

            TypologyEnum.PAGE -> ItemUiState2.RefCardSixItemUiState(
                contentId = contentDto.contentId,
                contentListType = contentListType,
                extraData = contentDto.extraData,
            )

            // BOOK_VARIANT is the only typology mapped to the Sixteen reference card. It matches
            // the CardSixteenItemUiState used for a BookDto.
            TypologyEnum.BOOK_VARIANT -> {
                ItemUiState2.RefCardSixteenItemUiState(
                    contentId = contentDto.contentId,
                    extraData = contentDto.extraData,
                    contentListType = contentListType,
                )
            }
            // POSTER is the only typology mapped to the Ten reference card. It matches the
            // CardTenStandaloneItemUiState used for a PosterDto.
            TypologyEnum.POSTER -> {
                ItemUiState2.RefCardTenItemUiState(
                    contentId = contentDto.contentId,
                    extraData = contentDto.extraData,
                    contentListType = contentListType,
                )
            }

            // External links and feeds reuse the Six reference card, the same one as channels and
            // videos.
            TypologyEnum.EXTERNAL_LINK -> ItemUiState2.RefCardSixItemUiState(
                contentId = contentDto.contentId,
                contentListType = contentListType,
                extraData = contentDto.extraData,
            )

            TypologyEnum.FEED -> ItemUiState2.RefCardSixItemUiState(
                contentId = contentDto.contentId,
                contentListType = contentListType,
                extraData = contentDto.extraData,
            )

            else -> ItemUiState2.EmptyStandaloneItemUiState
        }

    // The mobile notifications page is hidden once notifications are already enabled.
    private fun homeRefCustomPage(
        contentDto: ReferenceDto,
        contentListType: ContentListTypeEnum,
    ): ItemUiState2 =
        if (CustomIdFilter.isMobileNotifications(contentDto.secondaryId) &&
            notificationsManagerCompat.areNotificationsEnabled()
        ) {
            // Both conditions must hold for this branch. The && short-circuits, so
            // areNotificationsEnabled is queried only when the secondary id marks the
            // notifications page. For example, a notifications page while notifications are off
            // falls to the else branch and still gets a card.
            ItemUiState2.EmptyStandaloneItemUiState
        } else {
            // Every custom-page reference that is not hidden gets the same state, holding only id,
            // extra data and list type.
            ItemUiState2.RefCustomPageItemUiState(
                contentId = contentDto.contentId,
                extraData = contentDto.extraData,
                contentListType = contentListType,
            )
        }

    /**
     * Builds the card for one non-sticky item by testing its runtime type against each branch from
     * top to bottom. cardPosition reaches only the story builder. timeStamp is passed into every
     * card except ads and references. Any other ContentDto subtype yields
     * EmptyStandaloneItemUiState.
     */
    private fun homeItemCard(
        contentListUi: ContentListUI,
        cardPosition: Int,
        contentDto: ContentDto,
        timeStamp: Long,
    ): ItemUiState2 {
        // The when is used as the return value, so every branch must produce an ItemUiState2. The
        // ReferenceDto branch near the end forwards to homeRefCard with the list's type and
        // full-screen flag.
        return when (contentDto) {
            is AdDto -> {
                // A null adContext becomes an empty map. The ad sizes follow the isTablet
                // constructor flag: on a tablet tabletSizes is used, otherwise mobileSizes. The ad
                // unit path comes from buildAdUnitPath on the same DTO.
                ItemUiState2.AdItemUiState(
                    contentDto.contentId,
                    contentExtraData = contentDto.adContext ?: emptyMap(),
                    adUnitPath = buildAdUnitPath(contentDto),
                    sizes = if (isTablet) contentDto.tabletSizes else contentDto.mobileSizes,
                    contentListType = contentListUi.data.contentListType,
                )
            }

            is BookDto -> {
                // Books are the only items built as CardSixteenItemUiState, and their arguments
                // are positional. A null author or price becomes an empty string, and the card
                // pairs the book placeholder with the card background colour.
                ItemUiState2.CardSixteenItemUiState(
                    contentDto.contentId,
                    contentDto.title,
                    contentDto.author.orEmpty(),
                    contentDto.price.orEmpty(),
                    contentDto.images?.let {
                        // This null-safe pattern recurs in most branches. When images is null,
                        // selectImageUrl is never called and orEmpty turns the null into an empty
                        // string. The placeholder resource passed next to it is what is left for
                        // the card to show.
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    R.drawable.placeholder_book,
                    R.color.card_background,
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    timeStamp = timeStamp,
                )
            }

            is CustomPageDto -> {
                // On this path a custom page is built by the injected builder with no notification
                // check. Only custom pages reached through a reference go through
                // homeRefCustomPage.
                standaloneCustomPageItemUiStateBuilder.build(contentDto, timeStamp = timeStamp)
            }

            is AudioDto -> {
                // Audio items take title and showName as title and subtitle, with no duration. The
                // card has a play button, is not an alert and carries a content action for the
                // DTO. isAccessible comes from the permission groups of the item.
                ItemUiState2.CardTwelveItemUiState(
                    id = contentDto.contentId,
                    title = contentDto.title,
                    subTitle = contentDto.showName,
                    duration = "",
                    imageUrl = contentDto.images?.let {
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    default = R.drawable.placeholder_podcast,
                    isAccessible = permissionService.hasPermissions(contentDto.permissionGroups),
                    hasPlayButton = true,
                    playButtonBackgroundColor = R.color.card_twelve_radio_play_button_color,
                    playButtonImageTint = R.color.card_radio_play_button_icon_color,
                    isAlert = false,
                    displayableTag = contentDto.displayableTag.orEmpty(),
                    displayableTagBackgroundColor = R.color.card_twelve_radio_displayable_background_color,
                    displayableTagTextColor = R.color.by_content_radio_text_color,
                    sourceImageUrl = buildSourceImageUrl(
                        contentDto = contentDto,
                        hideSources = currentConfigSettings,
                        sourceBaseUrl = currentConfigId,
                    ),
                    sourceBackgroundColor = R.color.card_radio_background,
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    configuration = UiStateConfiguration.ContentCardAction(contentDto),
                    timeStamp = timeStamp,
                    titleMaxLines = 3,
                )
            }

            is TelraFenDto -> {
                // Built as the same Twelve card as audio, but the label, defaulting to empty, is
                // the title and there is no subtitle. There is no play button, so both play-button
                // colour arguments are passed as -1. The content action is still attached.
                ItemUiState2.CardTwelveItemUiState(
                    id = contentDto.contentId,
                    title = contentDto.label.orEmpty(),
                    duration = "",
                    subTitle = "",
                    isAccessible = permissionService.hasPermissions(contentDto.permissionGroups),
                    imageUrl = contentDto.images?.let {
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    default = R.drawable.placeholder_podcast,
                    hasPlayButton = false,
                    playButtonBackgroundColor = -1,
                    playButtonImageTint = -1,
                    isAlert = false,
                    displayableTag = contentDto.displayableTag.orEmpty(),
                    displayableTagBackgroundColor = R.color.card_twelve_radio_displayable_background_color,
                    displayableTagTextColor = R.color.by_content_radio_text_color,
                    sourceImageUrl = buildSourceImageUrl(
                        contentDto = contentDto,
                        hideSources = currentConfigSettings,
                        sourceBaseUrl = currentConfigId,
                    ),
                    sourceBackgroundColor = R.color.card_radio_background,
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    configuration = UiStateConfiguration.ContentCardAction(contentDto),
                    timeStamp = timeStamp,
                    titleMaxLines = 3,
                )
            }

            is AudioStreamDto -> {
                // The stream variant of the Twelve card differs from the audio one in three ways.
                // It sets isAlert to true, it reuses the play-button colour as the tag background,
                // and it attaches NoCardAction, so no content action is bound to the card.
                ItemUiState2.CardTwelveItemUiState(
                    id = contentDto.contentId,
                    title = contentDto.label.orEmpty(),
                    subTitle = "",
                    duration = "",
                    imageUrl = contentDto.images?.let {
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    isAccessible = permissionService.hasPermissions(contentDto.permissionGroups),
                    default = R.drawable.placeholder_podcast,
                    hasPlayButton = true,
                    playButtonBackgroundColor = R.color.card_twelve_radio_play_button_color,
                    playButtonImageTint = R.color.card_radio_play_button_icon_color,
                    isAlert = true,
                    displayableTag = contentDto.displayableTag.orEmpty(),
                    displayableTagBackgroundColor = R.color.card_twelve_radio_play_button_color,
                    displayableTagTextColor = R.color.by_content_radio_text_color,
                    sourceImageUrl = buildSourceImageUrl(
                        contentDto = contentDto,
                        hideSources = currentConfigSettings,
                        sourceBaseUrl = currentConfigId,
                    ),
                    sourceBackgroundColor = R.color.card_radio_background,
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    configuration = UiStateConfiguration.NoCardAction,
                    timeStamp = timeStamp,
                    titleMaxLines = 3,
                )
            }

            is StoryDto -> {
                // Stories are the only items whose builder receives the whole ContentListUI and
                // the card position, not just the DTO.
                standaloneStoryItemUiStateBuilder.createStoryCard(
                    contentListUi,
                    cardPosition,
                    contentDto,
                    timeStamp,
                )
            }

            is ChannelDto -> {
                // Channels get a Six card with every text field empty and isChannelCard set. The
                // image and the background image both come from the same ORIGINAL selection.
                // textAlign is given as -40, where the other Six cards pass -1.
                ItemUiState2.CardSixItemUiState(
                    id = contentDto.contentId,
                    title = "",
                    subTitle = "",
                    duration = "",
                    "",
                    "",
                    primaryTextColorId = -1,
                    secondaryTextColorId = -1,
                    tertiaryTextColorId = -1,
                    secondaryTextAlign = -1,
                    backgroundImageVisible = true,
                    imageVisible = true,
                    imageUrl = contentDto.images?.let {
                        // Together with the call just below, this selection runs twice on the same
                        // images, so imageUrl and backgroundImageUrl always hold the same string.
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    backgroundImageUrl = contentDto.images?.let {
                        // The second run yields the value for backgroundImageUrl, identical to
                        // imageUrl.
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    default = R.drawable.placeholder_channel,
                    textAlign = -40,
                    overLayColor = R.color.card_background,
                    isChannelCard = true,
                    isSeen = false,
                    isExternalLink = false,
                    displayableTag = contentDto.displayableTag.orEmpty(),
                    displayableTagBackgroundColor = R.color.by_content_video_background_color,
                    displayableTagTextColor = R.color.by_content_video_text_color,
                    isAccessible = permissionService.hasPermissions(contentDto.permissionGroups),
                    isLive = false,
                    hasPlayButton = false,
                    playButtonBackgroundColor = -1,
                    playButtonImageTint = -1,
                    "",
                    sourceImageUrl = "",
                    "",
                    configuration = ExternalStep(),
                    sourceStep = stepDataFactory.createSourceStep(
                        contentDto.sourceReference,
                        isConfigArteTv,
                    ),
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    cardAction = UiStateConfiguration.ContentCardAction(contentDto),
                    timeStamp = timeStamp,
                )
            }

            is ExternalLinkPresentationDto -> {
                // hasImage tests only for null, so a non-null but empty images value still counts
                // as having an image. It drives the subtitle, the secondary text colour and the
                // source image URL.
                val hasImage = contentDto.images != null
                // Example without images: subTitle is the description, secondaryTextColorId is the
                // story secondary colour, and both imageUrl and sourceImageUrl are empty. Example
                // with images: subTitle is empty, secondaryTextColorId is -1 and the source URL is
                // built. isExternalLink is true only when the url is not blank, and the card gets
                // NoCardAction.
                ItemUiState2.CardSixItemUiState(
                    id = contentDto.contentId,
                    title = contentDto.label.orEmpty(),
                    subTitle = if (!hasImage) contentDto.description.orEmpty() else "",
                    duration = "",
                    "",
                    "",
                    primaryTextColorId = R.color.card_six_primary_text_color,
                    secondaryTextColorId = if (hasImage) -1 else R.color.card_story_secondary_text_color,
                    tertiaryTextColorId = -1,
                    secondaryTextAlign = -1,
                    backgroundImageVisible = false,
                    imageVisible = true,
                    imageUrl = contentDto.images?.let {
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    backgroundImageUrl = "",
                    default = R.drawable.placeholder_external_link,
                    textAlign = -1,
                    overLayColor = R.color.card_background,
                    isChannelCard = false,
                    isSeen = false,
                    isExternalLink = contentDto.url.isNotBlank(),
                    displayableTag = contentDto.displayableTag.orEmpty(),
                    displayableTagBackgroundColor = R.color.by_content_default_background_color,
                    displayableTagTextColor = R.color.by_content_default_text_color,
                    isAccessible = permissionService.hasPermissions(contentDto.permissionGroups),
                    isLive = false,
                    hasPlayButton = false,
                    playButtonBackgroundColor = -1,
                    playButtonImageTint = -1,
                    "",
                    sourceImageUrl = if (hasImage) {
                        // Reached only when hasImage is true, so an imageless link never asks for
                        // a source image URL.
                        buildSourceImageUrl(
                            contentDto = contentDto,
                            hideSources = currentConfigSettings,
                            sourceBaseUrl = currentConfigId,
                        )
                    } else {
                        ""
                    },
                    "",
                    configuration = ExternalStep(),
                    sourceStep = stepDataFactory.createSourceStep(
                        contentDto.sourceReference,
                        isConfigArteTv,
                    ),
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    cardAction = UiStateConfiguration.NoCardAction,
                    timeStamp = timeStamp,
                )
            }

            is FeedDto -> {
                // Feeds are built like channels. Both image fields come from the same selection
                // and isChannelCard is true. They differ from channels in textAlign, placeholder
                // and tag colours.
                ItemUiState2.CardSixItemUiState(
                    id = contentDto.contentId,
                    title = "",
                    subTitle = "",
                    duration = "",
                    "",
                    "",
                    primaryTextColorId = -1,
                    secondaryTextColorId = -1,
                    tertiaryTextColorId = -1,
                    secondaryTextAlign = -1,
                    backgroundImageVisible = true,
                    imageVisible = true,
                    imageUrl = contentDto.images?.let {
                        // Same ORIGINAL selection as for channels, and it is also computed again
                        // for the background image below.
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    backgroundImageUrl = contentDto.images?.let {
                        // Repeats the selection above, so the feed's background image equals its
                        // image.
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    default = R.drawable.placeholder_feed,
                    textAlign = -1,
                    overLayColor = R.color.card_background,
                    isChannelCard = true,
                    isSeen = false,
                    isExternalLink = false,
                    displayableTag = contentDto.displayableTag.orEmpty(),
                    displayableTagBackgroundColor = R.color.by_content_default_background_color,
                    displayableTagTextColor = R.color.by_content_default_text_color,
                    isAccessible = permissionService.hasPermissions(contentDto.permissionGroups),
                    isLive = false,
                    hasPlayButton = false,
                    playButtonBackgroundColor = -1,
                    playButtonImageTint = -1,
                    "",
                    sourceImageUrl = "",
                    "",
                    configuration = ExternalStep(),
                    sourceStep = stepDataFactory.createSourceStep(
                        contentDto.sourceReference,
                        isConfigArteTv,
                    ),
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    cardAction = UiStateConfiguration.ContentCardAction(contentDto),
                    timeStamp = timeStamp,
                )
            }

            is PageDto -> {
                // Pages get a Six card with a title but no subtitle. imageVisible and
                // backgroundImageVisible are both false even though imageUrl is still filled.
                // Unlike channels, feeds and videos, the card gets NoCardAction.
                ItemUiState2.CardSixItemUiState(
                    id = contentDto.contentId,
                    title = contentDto.title,
                    subTitle = "",
                    duration = "",
                    "",
                    "",
                    primaryTextColorId = R.color.card_six_primary_text_color,
                    secondaryTextColorId = -1,
                    tertiaryTextColorId = -1,
                    secondaryTextAlign = -1,
                    backgroundImageVisible = false,
                    imageVisible = false,
                    imageUrl = contentDto.images?.let {
                        // The page image URL is computed even though imageVisible is false for
                        // this card.
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    backgroundImageUrl = "",
                    default = R.drawable.placeholder_page,
                    textAlign = -1,
                    overLayColor = R.color.card_background,
                    isChannelCard = false,
                    isSeen = false,
                    isExternalLink = false,
                    displayableTag = contentDto.displayableTag.orEmpty(),
                    displayableTagBackgroundColor = R.color.by_content_default_background_color,
                    displayableTagTextColor = R.color.by_content_default_text_color,
                    isAccessible = permissionService.hasPermissions(contentDto.permissionGroups),
                    isLive = false,
                    hasPlayButton = false,
                    playButtonBackgroundColor = -1,
                    playButtonImageTint = -1,
                    "",
                    sourceImageUrl = buildSourceImageUrl(
                        contentDto = contentDto,
                        hideSources = currentConfigSettings,
                        sourceBaseUrl = currentConfigId,
                    ),
                    "",
                    configuration = ExternalStep(),
                    sourceStep = stepDataFactory.createSourceStep(
                        contentDto.sourceReference,
                        isConfigArteTv,
                    ),
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    cardAction = UiStateConfiguration.NoCardAction,
                    timeStamp = timeStamp,
                )
            }

            is VideoDto -> {
                // This is the only use of the injected Context: the title comes from
                // getDisplayTitle(context). Video is the only Six card given a duration, formatted
                // from durationMillis by formatElapsed. It is also the only one that sets all
                // three text colours and a play button.
                ItemUiState2.CardSixItemUiState(
                    id = contentDto.contentId,
                    title = contentDto.getDisplayTitle(context),
                    subTitle = contentDto.secondaryLabel.orEmpty(),
                    duration = formatElapsed(contentDto.durationMillis),
                    "",
                    "",
                    primaryTextColorId = R.color.card_tv_primary_text_color,
                    secondaryTextColorId = R.color.card_tv_secondary_text_color,
                    tertiaryTextColorId = R.color.card_tv_tertiary_text_color,
                    secondaryTextAlign = -1,
                    backgroundImageVisible = false,
                    imageVisible = false,
                    imageUrl = contentDto.images?.let {
                        // Same null-safe ORIGINAL selection as the other Six cards.
                        // backgroundImageUrl stays empty.
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.ORIGINAL,
                        )
                    }.orEmpty(),
                    backgroundImageUrl = "",
                    default = R.drawable.placeholder_video,
                    textAlign = -1,
                    overLayColor = R.color.card_six_background,
                    isChannelCard = false,
                    isSeen = false,
                    isExternalLink = false,
                    displayableTag = contentDto.displayableTag.orEmpty(),
                    displayableTagBackgroundColor = R.color.by_content_video_background_color,
                    displayableTagTextColor = R.color.by_content_video_text_color,
                    isAccessible = permissionService.hasPermissions(contentDto.permissionGroups),
                    isLive = false,
                    hasPlayButton = true,
                    playButtonBackgroundColor = R.color.card_six_play_button_background_color,
                    playButtonImageTint = R.color.card_six_play_button_icon_color,
                    "",
                    sourceImageUrl = buildSourceImageUrl(
                        contentDto = contentDto,
                        hideSources = currentConfigSettings,
                        sourceBaseUrl = currentConfigId,
                    ),
                    "",
                    configuration = ExternalStep(),
                    sourceStep = stepDataFactory.createSourceStep(
                        contentDto.sourceReference,
                        isConfigArteTv,
                    ),
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    cardAction = UiStateConfiguration.ContentCardAction(contentDto),
                    timeStamp = timeStamp,
                )
            }

            is VideoParentDto -> {
                // A video parent builds a Six card like a video but without duration, subtitle or
                // play button. Only the primary text colour is set.
                ItemUiState2.CardSixItemUiState(
                    id = contentDto.contentId,
                    title = contentDto.title,
                    subTitle = "",
                    duration = "",
                    "",
                    "",
                    primaryTextColorId = R.color.card_tv_primary_text_color,
                    secondaryTextColorId = -1,
                    tertiaryTextColorId = -1,
                    secondaryTextAlign = -1,
                    backgroundImageVisible = false,
                    imageVisible = false,
                    // The showcase image takes precedence over the regular images when present.
                    imageUrl = if (!contentDto.showCaseImage.isNullOrEmpty()) {
                        // The isNullOrEmpty guard above already excludes null, so this let always
                        // runs. Example: an empty showCaseImage fails the guard, so the regular
                        // images below are used instead.
                        contentDto.showCaseImage?.let {
                            BackgroundImageSelector.selectImageUrl(
                                images = it,
                                aspectRatio = AspectRatioIdentifier.ORIGINAL,
                            )
                        }.orEmpty()
                    } else {
                        // The fallback when there is no showcase image. If images is also null,
                        // imageUrl ends up empty and the video placeholder applies.
                        contentDto.images?.let {
                            BackgroundImageSelector.selectImageUrl(
                                images = it,
                                aspectRatio = AspectRatioIdentifier.ORIGINAL,
                            )
                        }.orEmpty()
                    },
                    backgroundImageUrl = "",
                    default = R.drawable.placeholder_video,
                    textAlign = -1,
                    overLayColor = R.color.card_six_background,
                    isChannelCard = false,
                    isSeen = false,
                    isExternalLink = false,
                    displayableTag = contentDto.displayableTag.orEmpty(),
                    displayableTagBackgroundColor = R.color.by_content_video_background_color,
                    displayableTagTextColor = R.color.by_content_video_text_color,
                    isAccessible = permissionService.hasPermissions(contentDto.permissionGroups),
                    isLive = false,
                    hasPlayButton = false,
                    playButtonBackgroundColor = -1,
                    playButtonImageTint = -1,
                    "",
                    sourceImageUrl = buildSourceImageUrl(
                        contentDto = contentDto,
                        hideSources = currentConfigSettings,
                        sourceBaseUrl = currentConfigId,
                    ),
                    "",
                    configuration = ExternalStep(),
                    sourceStep = stepDataFactory.createSourceStep(
                        contentDto.sourceReference,
                        isConfigArteTv,
                    ),
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    cardAction = UiStateConfiguration.ContentCardAction(contentDto),
                    timeStamp = timeStamp,
                )
            }

            is VideoStreamDto -> {
                // Video streams are built entirely by the injected builder, which receives only
                // the DTO and the timestamp, not the list or the position.
                standaloneVideoStreamItemUiStateBuilder.build(
                    contentDto,
                    timeStamp = timeStamp,
                )
            }

            is PosterDto -> {
                // Poster images are passed straight to selectImageUrl at 16:9, with no null
                // handling. The permission-denied, restricted and visible flags come from helper
                // functions, given the DTO and, for the first two, the injected services.
                ItemUiState2.CardTenStandaloneItemUiState(
                    id = contentDto.contentId,
                    title = contentDto.title,
                    subTitle = contentDto.subTitle.orEmpty(),
                    imageUrl = BackgroundImageSelector.selectImageUrl(
                        images = contentDto.images,
                        aspectRatio = AspectRatioIdentifier.AR16x9,
                    ),
                    default = R.drawable.placeholder_poster,
                    isPermissionsDenied = isPosterPermissionDenied(contentDto, permissionService),
                    isRestricted = isPosterRestricted(contentDto, permissionService, featureFlagService),
                    isVisible = isStreamPoster(contentDto),
                    contentStep = contentDto.linkedContentDto?.let {
                        // A poster without linked content falls back to a plain ExternalStep(). A
                        // poster with linked content gets a content step built for that linked
                        // item, not for the poster.
                        stepDataFactory.createContentStep(it)
                    } ?: ExternalStep(),
                    contentListType = contentListUi.data.contentListType,
                    timeStamp = timeStamp,
                    cta = contentDto.cta.orEmpty(),
                )
            }

            is AlvaRixDto -> {
                // Show label and show name come from uncutAudio, and each is empty when uncutAudio
                // is null. broadCastDate is formatted from date by formatGmtDate. progressMaxValue
                // and progress are fixed at -1, while progressValue is the truncated progress, or
                // 0 when it is null. isPlaying is filled from the feature-flag check for
                // MoreMenuFeature of the item's typology. The source step comes from
                // createAlvaRixStep.
                ItemUiState2.CardTwoStandaloneItemUiState(
                    id = contentDto.contentId,
                    title = contentDto.label.orEmpty(),
                    subTitle = "",
                    showLabel = contentDto.uncutAudio?.label.orEmpty(),
                    showName = contentDto.uncutAudio?.showName.orEmpty(),
                    broadCastDate = formatGmtDate(contentDto.date),
                    mainLiveLabel = "",
                    mainLiveTVTitle = "",
                    isPlayButtonVisible = true,
                    progressMaxValue = -1,
                    progress = -1,
                    startOverOrSegmentsLabel = R.string.listen_segments,
                    isAccessible = permissionService.hasPermissions(contentDto.permissionGroups),
                    progressValue = contentDto.progress?.toInt() ?: 0,
                    displayableTag = contentDto.displayableTag.orEmpty(),
                    displayableTagBackgroundColor = R.color.by_content_default_background_color,
                    displayableTagTextColor = R.color.by_content_default_text_color,
                    isNew = false,
                    isPlaying = featureFlagService.isFeatureEnabled(MoreMenuFeature(contentDto.typology)),
                    contentStep = stepDataFactory.createContentStep(contentDto),
                    sourceStep = stepDataFactory.createAlvaRixStep(contentDto),
                    contentListType = contentListUi.data.contentListType,
                    configuration = contentDto.uncutAudio?.let {
                        // The card action is bound to uncutAudio, not to the item itself. When
                        // uncutAudio is null the card gets NoCardAction.
                        UiStateConfiguration.ContentCardAction(it)
                    } ?: UiStateConfiguration.NoCardAction,
                    timeStamp = timeStamp,
                )
            }

            is ReferenceDto -> homeRefCard(
                contentDto,
                contentListUi.data.contentListType,
                contentListUi.isFullScreenCard,
            )

            else -> ItemUiState2.EmptyStandaloneItemUiState
        }
    }

    /**
     * This is the only entry point. Each call maps one ContentListUI to one card. position decides
     * whether the sticky layout applies and is otherwise handed on as the card position.
     * resolutionTimestamp becomes the timestamp of whichever card is built.
     */
    override fun create(
        contentListUi: ContentListUI,
        position: Int,
        resolutionTimestamp: Long,
        hasStickyCard: Boolean,
    ): ItemUiState2 {
        // Only the first content of the list is ever mapped. The list must not be empty, since
        // first() throws NoSuchElementException on an empty list.
        val contentDto = contentListUi.data.contents.first()

        // Both conditions are needed. Example: position 0 with hasStickyCard false, or position 2
        // with it true, both go to homeItemCard.
        return if (position == 0 && hasStickyCard) {
            // The result of this when is returned directly from create.
            return when (contentDto) {
                is ReferenceDto -> {
                    // A sticky reference is built whatever its typology. The typology switch and
                    // the notification-page check in homeRefCard are both bypassed, so a sticky
                    // reference never yields the empty state.
                    ItemUiState2.RefCardStickyItemUiState(
                        contentId = contentDto.contentId,
                        isTablet = isTablet,
                        extraData = contentDto.extraData,
                        contentListType = contentListUi.data.contentListType,
                    )
                }

                else -> {
                    // Every non-reference type gets this same sticky card, ads and channels
                    // included. The title is chosen by getCardTitle, the image is selected at
                    // 16:9, and canShare and isPip are always true. Access and restriction come
                    // from isAccessible and isRestrictedStory.
                    ItemUiState2.CardStickyItemUiState(
                        id = contentDto.contentId,
                        title = getCardTitle(contentDto),
                        imageUrl = contentDto.images?.let {
                            // Sticky cards select the 16:9 rendition. The non-sticky cards built
                            // inline, except posters, use ORIGINAL.
                            BackgroundImageSelector.selectImageUrl(
                                images = it,
                                aspectRatio = AspectRatioIdentifier.AR16x9,
                            )
                        }.orEmpty(),
                        default = R.drawable.placeholder_article,
                        playButtonBackgroundColor = R.color.card_sticky_play_button_background_color,
                        playButtonImageTint = R.color.card_sticky_play_button_color,
                        isTablet = isTablet,
                        canShare = true,
                        isPip = true,
                        isAccessible = isAccessible(contentDto),
                        isRestricted = isRestrictedStory(contentDto),
                        contentStep = stepDataFactory.createContentStep(contentDto),
                        contentListType = contentListUi.data.contentListType,
                        configuration = UiStateConfiguration.ContentCardAction(contentDto),
                        timeStamp = resolutionTimestamp,
                    )
                }
            }
        } else {
            // The non-sticky path, taken for every position other than 0 and also at position 0
            // when there is no sticky card.
            homeItemCard(contentListUi, position, contentDto, resolutionTimestamp)
        }
    }

    /**
     * Picks the text shown as a sticky card's title. Videos, video parents, audio and pages use
     * title. The label-based types use label, empty when null. Stories use headline, so a story
     * with a null headline gets an empty title. Ads, channels and feeds always get an empty
     * string, and any other type falls back to title.
     */
    private fun getCardTitle(contentDto: ContentDto) = when (contentDto) {
        is VideoDto,
        is VideoParentDto,
        is AudioDto,
        -> contentDto.title

        is TelraFenDto,
        is AudioStreamDto,
        is ExternalLinkPresentationDto,
        is AlvaRixDto,
        -> contentDto.label.orEmpty()

        is AdDto,
        is ChannelDto,
        is FeedDto,
        -> ""

        is PageDto -> contentDto.title
        is StoryDto -> contentDto.headline.orEmpty()
        else -> contentDto.title
    }

    /**
     * Stories always report accessible here, so their permission groups are never checked for the
     * sticky card. Their gating comes only from isRestrictedStory.
     */
    private fun isAccessible(contentDto: ContentDto) = when (contentDto) {
        is StoryDto,
        -> true

        else -> permissionService.hasPermissions(contentDto.permissionGroups)
    }

    /**
     * For stories this returns the result of isStoryRestricted, passed through
     * unchanged; every other content type yields false.
     */
    private fun isRestrictedStory(contentDto: ContentDto) = when (contentDto) {
        is StoryDto -> {
            // For a story's sticky card, this result is the only gate, since isAccessible always
            // returns true for stories. It receives the same permission and feature-flag services
            // that the poster checks use.
            isStoryRestricted(contentDto, permissionService, featureFlagService)
        }

        else -> false
    }
}
