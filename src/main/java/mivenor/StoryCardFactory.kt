/*
 * Turns a story item into a card UI state. Text fields come straight from the story, with
 * empty-string defaults. Images, colours, promotional text and footer visibility come from a
 * content style looked up by page slug, source and whether the card is first in its list. The
 * permission checker and feature checker set the access flags, and the step factory builds the
 * navigation step.
 */
package mivenor

import android.content.Context
import app.config3.RemoteConfigSource
import app.content.uistate.buildSourceImageUrl
import app.content.uistate.isStoryRestricted
import app.content3.BackgroundImageSelector
import app.feature.FeatureChecker
import standalone.StandaloneStoryItemUiStateBuilder
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StyleDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.formatRelativeTime
import com.nurun.tva_sports.R
import contentstyle.ContentStyleService
import navigation.ExternalStep
import navigation.NavigationStepFactory
import permission.PermissionChecker
import ui.state.ItemUiState2
import ui.state.UiStateConfiguration

/**
 * Dependencies are injected here, and the config source is read only during construction.
 */
class StoryCardFactory(
    private val context: Context,
    private val permissionService: PermissionChecker,
    configService: RemoteConfigSource,
    private val contentStyleService: ContentStyleService,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: NavigationStepFactory
) : StandaloneStoryItemUiStateBuilder {

    /**
     * The base URL and hidden-source list are captured once here and passed to buildSourceImageUrl
     * for every card this factory builds.
     */
    private val appConfigValue = configService.analyticsConfig.baseUrl
    private val configList = configService.appConfig.hideSources

    /**
     * Each call asks the style service again with the same three keys; a null result means no
     * style applies, and callers fall back to their defaults.
     */
    private fun styleFor(pageSlug: String?, source: String?, isFirstCard: Boolean): StyleDto? =
        contentStyleService.getContentStyle(pageSlug, source, isFirstCard)

    override fun createStoryCard(
        contentListUi: ContentListUI,
        position: Int,
        storyDto: StoryDto,
        resolutionTimestamp: Long,
    ): ItemUiState2 {

        val contentId = storyDto.contentId
        val title = storyDto.smallHeadline ?: ""
        val strapline = storyDto.strapline ?: ""

        // A story with no images gets an empty URL; otherwise the selector picks an image for the
        // 1:1 aspect ratio.
        val backgroundImageUrl = storyDto.images?.let { storyImages ->
            BackgroundImageSelector.selectImageUrl(
                images = storyImages,
                aspectRatio = AspectRatioIdentifier.AR1x1
            )
        } ?: ""

        val isBackgroundVideoAvailable = storyDto.hasMainVideo ?: false
        val backgroundVideoUrl = storyDto.videoPreviewVertical?.url ?: ""

        // Only position 0 counts as first, so the leading card can receive a different style from
        // the cards after it.
        val isFirstCard = position == 0
        val sl = styleFor(storyDto.extraData?.pageSlug, storyDto.source, isFirstCard)
        // Defaults to a circular logo when there is no style or the style sets no format.
        val logoSourceImageFormatInFooter = sl?.logoSourceImageFormatInFooter ?: SourceImageFormat.CIRCLE

        val footerSourceImageUrl = buildSourceImageUrl(storyDto, configList, appConfigValue, logoSourceImageFormatInFooter)

        val mockHMedia: ExternalStep = ExternalStep()

        // hasPermission reflects only the story's permission groups, while the restricted flag
        // also takes feature flags into account.
        val allowedToConsult: Boolean = permissionService.hasPermissions(storyDto.permissionGroups)
        val isHeroAccessRestricted = isStoryRestricted(storyDto, permissionService, featureFlagService)

        val displayableTag = storyDto.displayableTag ?: ""

        // A missing update date is passed to the formatter as 0L.
        val lastUpdateDate = storyDto.lastUpdateDate ?: 0L
        val timeAgo = formatRelativeTime(lastUpdateDate, context)

        val footerStartGradientBackgroundColor = styleFor(storyDto.extraData?.pageSlug, storyDto.source, isFirstCard)?.footerStartGradientBackgroundColor ?: ""
        val footerEndGradientBackgroundColor = styleFor(storyDto.extraData?.pageSlug, storyDto.source, isFirstCard)?.footerEndGradientBackgroundColor ?: ""
        val promotionalContent = styleFor(storyDto.extraData?.pageSlug, storyDto.source, isFirstCard)?.promotionalContent ?: ""

        // Visible if the style enables it or carries non-blank promotional text. With a null style
        // both checks are false, so the result is false; a style whose flag is false but whose
        // promotional text is "Sale" gives true.
        val isSourceInFooterVisible = styleFor(storyDto.extraData?.pageSlug, storyDto.source, isFirstCard)?.isCard13SourceInFooterVisible == true ||
            styleFor(storyDto.extraData?.pageSlug, storyDto.source, isFirstCard)?.promotionalContent?.isNotBlank() == true

        val mockLMedia: ExternalStep = ExternalStep()

        // The navigation step for opening this story is built from the whole story object.
        val stepData = stepDataFactory.createContentStep(storyDto)

        val contentListType = contentListUi.data.contentListType

        val uiStateConfiguration = UiStateConfiguration.ContentCardAction(storyDto)

        // flag is always -1, the placeholder and colours are fixed resources, and
        // creationTimestamp is the caller's resolution time.
        return ItemUiState2.CardThirteenItemUiState(
            id = contentId,
            title = title,
            flag = -1,
            smallImg = backgroundImageUrl,
            placeholderResourceImg = R.drawable.placeholder_article,
            isVideoAvailable = isBackgroundVideoAvailable,
            backgroundVideoUrl = backgroundVideoUrl,
            footerSourceImageUrl = footerSourceImageUrl,
            footerSourceImageContentDescription = "",
            hasPermission = allowedToConsult,
            isHeroAccessRestricted = isHeroAccessRestricted,
            displayableTag = displayableTag,
            color = R.color.by_content_info_background_color,
            textColor = R.color.by_content_info_text_color,
            shortText = strapline,
            promotionalText = promotionalContent,
            timeAgo = timeAgo,
            footerGradientStartColor = footerStartGradientBackgroundColor,
            footerGradientEndColor = footerEndGradientBackgroundColor,
            isSourceInFooterVisible = isSourceInFooterVisible,
            externalStep = mockHMedia,
            contentId = mockLMedia,
            stepData = stepData,
            contentListType = contentListType,
            uiStateConfiguration = uiStateConfiguration,
            creationTimestamp = resolutionTimestamp
        )
    }
}
