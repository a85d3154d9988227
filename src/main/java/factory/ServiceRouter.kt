package factory

import app.config3.RemoteConfigSource
import app.content.uistate.buildSourceImageUrl
import app.content3.BackgroundImageSelector
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.VideoStreamDto
import navigation.ExternalStep
import navigation.NavigationStepFactory
import permission.PermissionChecker
import standalone.ServiceFactory
import ui.state.ItemUiState2
import ui.state.UiStateConfiguration

/**
 * Builds the standalone card of a live video stream: card six, live, with its play button and
 * the stream's source logo.
 */
class ServiceRouter(
    private val remoteConfigSource: RemoteConfigSource,
    private val permissionChecker: PermissionChecker,
    private val navigationStepFactory: NavigationStepFactory,
) : ServiceFactory {

    override fun build(videoStreamDto: VideoStreamDto, timeStamp: Long): ItemUiState2 =
        ItemUiState2.CardSixItemUiState(
            id = videoStreamDto.contentId,
            title = videoStreamDto.label ?: videoStreamDto.title,
            subTitle = videoStreamDto.secondaryLabel.orEmpty(),
            duration = "",
            "",
            "",
            primaryTextColorId = R.color.card_tv_primary_text_color,
            secondaryTextColorId = R.color.card_tv_secondary_text_color,
            tertiaryTextColorId = R.color.card_tv_tertiary_text_color,
            secondaryTextAlign = -1,
            backgroundImageVisible = false,
            imageVisible = false,
            imageUrl = BackgroundImageSelector.selectImageUrl(
                images = videoStreamDto.images,
                aspectRatio = AspectRatioIdentifier.AR16x9,
            ),
            backgroundImageUrl = "",
            default = R.drawable.placeholder_video,
            textAlign = -1,
            overLayColor = R.color.card_six_background,
            isChannelCard = false,
            isSeen = false,
            isExternalLink = false,
            displayableTag = videoStreamDto.displayableTag.orEmpty(),
            displayableTagBackgroundColor = R.color.by_content_video_background_color,
            displayableTagTextColor = R.color.by_content_video_text_color,
            isAccessible = permissionChecker.hasPermissions(videoStreamDto.permissionGroups),
            isLive = true,
            hasPlayButton = true,
            playButtonBackgroundColor = R.color.card_six_play_button_background_color,
            playButtonImageTint = R.color.card_six_play_button_icon_color,
            "",
            sourceImageUrl = buildSourceImageUrl(
                contentDto = videoStreamDto,
                hideSources = remoteConfigSource.appConfig.hideSources,
                sourceBaseUrl = remoteConfigSource.analyticsConfig.baseUrl,
            ),
            "",
            configuration = ExternalStep(),
            sourceStep = navigationStepFactory.createSourceStep(
                videoStreamDto.sourceReference,
                remoteConfigSource.appConfig.allowSourceRedirection,
            ),
            contentStep = navigationStepFactory.createContentStep(videoStreamDto),
            contentListType = null,
            cardAction = UiStateConfiguration.ContentCardAction(videoStreamDto),
            timeStamp = timeStamp,
        )
}
