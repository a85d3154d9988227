package app.content.uistate

import android.content.Context
import app.config3.RemoteConfigSource
import app.content3.BackgroundImageSelector
import app.feature.FeatureChecker
import app.features.MoreMenuFeature
import app.videodetails.getDisplayTitle
import com.nurun.tva_sports.R
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import navigation.NavigationStepFactory
import permission.PermissionChecker
import ui.state.ItemUiState
import ui.state.UiStateConfiguration
import ui.state.ViewUiState
import util.duration.formatElapsed

/**
 * Shared card builders of the container item factories: list rows (card eleven) and image cards
 * (card eighteen, or the 2:3 poster card) built from one content of a list.
 */
abstract class BaseContainerUiStateFactory(
    private val context: Context,
    private val configService: RemoteConfigSource,
    private val permissionService: PermissionChecker,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: NavigationStepFactory,
) {

    /** The base URL of the source logos, read from the config at each call. */
    protected fun baseImageUrl(): String = configService.analyticsConfig.baseUrl

    /** The list row of a combo (card eleven). */
    protected fun createPrimaryItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long
    ): ItemUiState = createElevenItemUiState(contentDto, contentListTypeEnum, resolutionTimestamp, ContainerOverlayMode.NONE)

    /** The image card of a combo (card eighteen). */
    protected fun createSecondaryItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long
    ): ItemUiState = createEighteenItemUiState(contentDto, contentListTypeEnum, resolutionTimestamp, ContainerOverlayMode.NONE)

    /** A MULTI-format content shown as a row (card eleven). */
    protected fun createMultiItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long
    ): ItemUiState = createElevenItemUiState(contentDto, contentListTypeEnum, resolutionTimestamp, ContainerOverlayMode.NONE)

    /** A MULTI-format content shown on its own (card eighteen), as phones show mosaics. */
    protected fun createMultiStandaloneItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long
    ): ItemUiState = createEighteenItemUiState(contentDto, contentListTypeEnum, resolutionTimestamp, ContainerOverlayMode.NONE)

    /**
     * The card of a content by the list's presentation format: 2:3 gives the poster card, every
     * other format the image card. The overlay mode hides the progress of lists shown to a guest
     * or without progression. The view state is the screen's and changes no item.
     */
    @Suppress("UNUSED_PARAMETER")
    protected fun createItemUiState(
        contentDto: ContentDto,
        presentationFormatEnum: PresentationFormatEnum,
        contentListTypeEnum: ContentListTypeEnum,
        overlayMode: ContainerOverlayMode,
        resolutionTimestamp: Long,
        viewUiState: ViewUiState? = null,
    ): ItemUiState = if (is2X3(presentationFormatEnum)) {
        ItemUiState.CardFiveItemUiState2(
            contentDto.contentId,
            subTitle = secondaryText(contentDto),
            title = primaryText(contentDto),
            secondaryInfo = tertiaryText(contentDto),
            imageUrl = imageUrl(contentDto, AspectRatioIdentifier.AR2x3),
            placeholder = R.drawable.placeholder_2x3,
            displayableTag = contentDto.displayableTag.orEmpty(),
            backgroundColor = tagBackgroundColor(contentDto),
            textColor = tagTextColor(contentDto),
            hasPermission = permissionService.hasPermissions(contentDto.permissionGroups),
            isRestricted = isRestricted(contentDto),
            isLive = isLive(contentDto),
            cta = "",
            stepData = stepDataFactory.createContentStep(contentDto),
            listItemTypeEnum = contentListTypeEnum,
            numItemsDash = resolutionTimestamp,
        )
    } else {
        createEighteenItemUiState(contentDto, contentListTypeEnum, resolutionTimestamp, overlayMode)
    }

    private fun createElevenItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long,
        overlayMode: ContainerOverlayMode,
    ) = ItemUiState.CardElevenItemUiState(
        id = contentDto.contentId,
        primaryInfo = primaryText(contentDto),
        secondaryInfo = secondaryText(contentDto),
        tertiaryInfo = tertiaryText(contentDto),
        epigraphText = contentDto.secondaryLabel.orEmpty(),
        hasVideo = contentDto is VideoDto,
        isLink = contentDto is ExternalLinkPresentationDto,
        isLive = isLive(contentDto),
        hasPlayButton = isPlayable(contentDto),
        isImageRound = contentDto is AudioDto,
        imageUrl = imageUrl(contentDto, AspectRatioIdentifier.AR1x1),
        placeholderImage = placeholder(contentDto),
        backgroundImage = -1,
        backgroundColor = -1,
        sourceImageUrl = sourceImageUrl(contentDto),
        imageMargin = -1,
        progress = progress(contentDto, overlayMode),
        progressColor = -1,
        shouldShowTertiaryDrawable = isPlayable(contentDto),
        isReserved = isRestricted(contentDto),
        hasPermission = permissionService.hasPermissions(contentDto.permissionGroups),
        tag = contentDto.displayableTag.orEmpty(),
        tagButtonBackgroundColor = tagBackgroundColor(contentDto),
        tagTextColor = tagTextColor(contentDto),
        playButtonBackgroundColor = -1,
        playButtonColor = -1,
        tertiaryStyle = -1,
        hasMoreMenu = featureFlagService.isFeatureEnabled(MoreMenuFeature(contentDto.typology)),
        stepData = stepDataFactory.createContentStep(contentDto),
        sourceStepData = stepDataFactory.createSourceStep(contentDto.sourceReference, configService.appConfig.allowSourceRedirection),
        contentListType = contentListTypeEnum,
        uiStateConfiguration = UiStateConfiguration.ContentCardAction(contentDto),
        resolutionTimestamp = resolutionTimestamp,
    )

    private fun createEighteenItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long,
        overlayMode: ContainerOverlayMode,
    ) = ItemUiState.CardEighteenItemUiState(
        id = contentDto.contentId,
        primaryInfo = primaryText(contentDto),
        secondaryInfo = secondaryText(contentDto),
        tertiaryInfo = tertiaryText(contentDto),
        epigraphText = contentDto.secondaryLabel.orEmpty(),
        hasVideo = contentDto is VideoDto,
        isLink = contentDto is ExternalLinkPresentationDto,
        isLive = isLive(contentDto),
        hasPlayButton = isPlayable(contentDto),
        isImageRound = contentDto is AudioDto,
        imageUrl = imageUrl(contentDto, AspectRatioIdentifier.AR16x9),
        placeholderImage = placeholder(contentDto),
        backgroundImage = -1,
        backgroundColor = -1,
        sourceImageUrl = sourceImageUrl(contentDto),
        imageMargin = -1,
        progress = progress(contentDto, overlayMode),
        progressColor = -1,
        shouldShowTertiaryDrawable = isPlayable(contentDto),
        isReserved = isRestricted(contentDto),
        hasPermission = permissionService.hasPermissions(contentDto.permissionGroups),
        tag = contentDto.displayableTag.orEmpty(),
        tagButtonBackgroundColor = tagBackgroundColor(contentDto),
        tagTextColor = tagTextColor(contentDto),
        playButtonBackgroundColor = R.color.card_six_play_button_background_color,
        playButtonColor = R.color.card_six_play_button_icon_color,
        tertiaryStyle = -1,
        hasMoreMenu = featureFlagService.isFeatureEnabled(MoreMenuFeature(contentDto.typology)),
        stepData = stepDataFactory.createContentStep(contentDto),
        sourceStepData = stepDataFactory.createSourceStep(contentDto.sourceReference, configService.appConfig.allowSourceRedirection),
        contentListType = contentListTypeEnum,
        uiStateConfiguration = UiStateConfiguration.ContentCardAction(contentDto),
        resolutionTimestamp = resolutionTimestamp,
    )

    // Stories show their headline; audio and labelled contents their label.
    private fun primaryText(contentDto: ContentDto): String = when (contentDto) {
        is StoryDto -> contentDto.headline
        is VideoDto -> contentDto.getDisplayTitle(context)
        is AudioDto -> contentDto.title
        else -> contentDto.label ?: contentDto.title
    }

    private fun secondaryText(contentDto: ContentDto): String = when (contentDto) {
        is AudioDto -> contentDto.showName
        is StoryDto -> contentDto.strapline
        else -> contentDto.description.orEmpty()
    }

    // The duration of played contents; nothing for the others.
    private fun tertiaryText(contentDto: ContentDto): String = when (contentDto) {
        is VideoDto -> formatElapsed(contentDto.durationMillis)
        is AudioDto -> formatElapsed(contentDto.duration ?: 0L)
        else -> contentDto.tertiaryLabel.orEmpty()
    }

    private fun isLive(contentDto: ContentDto) = contentDto is VideoStreamDto || contentDto is AudioStreamDto

    private fun isPlayable(contentDto: ContentDto) = contentDto is VideoDto || contentDto is AudioDto || isLive(contentDto)

    private fun isRestricted(contentDto: ContentDto) =
        contentDto is StoryDto && isStoryRestricted(contentDto, permissionService, featureFlagService)

    // Guests and lists without progression show no progress bar.
    private fun progress(contentDto: ContentDto, overlayMode: ContainerOverlayMode) =
        if (overlayMode == ContainerOverlayMode.NONE) contentDto.progress.toInt() else 0

    private fun imageUrl(contentDto: ContentDto, aspectRatio: AspectRatioIdentifier) =
        BackgroundImageSelector.selectImageUrl(images = contentDto.images, aspectRatio = aspectRatio)

    private fun sourceImageUrl(contentDto: ContentDto) = buildSourceImageUrl(
        contentDto = contentDto,
        hideSources = configService.appConfig.hideSources,
        sourceBaseUrl = baseImageUrl(),
    )

    private fun placeholder(contentDto: ContentDto) = when (contentDto) {
        is VideoDto, is VideoStreamDto -> R.drawable.placeholder_video
        is AudioDto, is AudioStreamDto -> R.drawable.placeholder_podcast
        is ExternalLinkPresentationDto -> R.drawable.placeholder_external_link
        else -> R.drawable.placeholder_article
    }

    private fun tagBackgroundColor(contentDto: ContentDto) = when (contentDto) {
        is VideoDto, is VideoStreamDto -> R.color.by_content_video_background_color
        is AudioDto, is AudioStreamDto -> R.color.by_content_radio_background_color
        else -> R.color.by_content_default_background_color
    }

    private fun tagTextColor(contentDto: ContentDto) = when (contentDto) {
        is VideoDto, is VideoStreamDto -> R.color.by_content_video_text_color
        is AudioDto, is AudioStreamDto -> R.color.by_content_radio_text_color
        else -> R.color.by_content_default_text_color
    }
}
