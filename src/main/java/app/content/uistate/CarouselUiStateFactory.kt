package app.content.uistate

import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import app.features.LibraryFeature
import app.ui.utils.buildSvgUrl
import com.nurun.tva_sports.R
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import navigation.ExternalStep
import navigation.NavigationStepFactory
import ui.state.ContainerUiState
import ui.state.UiStateConfiguration
import ui.state.ViewUiState

/**
 * Builds the carousel of a content list: its header (title, source logo, linked content) and one
 * item per content, each made by the dispatcher for the list's type and presentation format.
 */
class CarouselUiStateFactory(
    private val itemUiStateDispatcher: ItemUiStateDispatcher,
    private val configService: RemoteConfigSource,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: NavigationStepFactory,
) : ContainerItemUiStateFactory {

    override fun create(
        contentListUi: ContentListUI,
        position: Int,
        resolutionTimestamp: Long,
        viewUiState: ViewUiState?
    ): ContainerUiState {
        val data = contentListUi.data
        val linkedContent = data.linkedContentDto
        val presentationFormat = data.presentationFormat ?: PresentationFormatEnum._16X9
        // An empty progression list has nothing to resume: its overlay says so.
        val overlayMode = if (data.isProgression && data.contents.isEmpty()) {
            ContainerOverlayMode.NO_PROGRESS
        } else ContainerOverlayMode.NONE
        val background = if (data.useBackground) contentListUi.backgroundColor ?: 0 else 0
        val title = if (isSeeMoreList(data)) "" else data.title
        return ContainerUiState.CarouselUiState(
            containerId = data.contentId,
            title = title,
            description = data.containerDescription.orEmpty(),
            startBackgroundColor = background,
            endBackgroundColor = background,
            isSeeAllVisible = data.isSeeMore,
            isLinkedContentIndicatorVisible = linkedContent != null || (!data.isSeeMore && data.slug.isNotBlank()),
            isLinkedContentFollowable = linkedContent?.followable == true &&
                featureFlagService.isFeatureEnabled(LibraryFeature(TypologyEnum.FEED)),
            isTitleVisible = title.isNotBlank(),
            isMonoSource = data.useLinkedContentAsSource && linkedContent != null,
            sourceText = linkedContent?.label.orEmpty(),
            sourceImageUrl = buildSvgUrl(
                configService.analyticsConfig.baseUrl,
                linkedContent?.sourceCode.orEmpty(),
                SourceImageFormat.CIRCLE
            ),
            isSourceTintLight = data.useBackground,
            containerOverlayMode = overlayMode,
            presentationFormatEnum = presentationFormat,
            items = data.contents.map {
                itemUiStateDispatcher.createItemUiState(
                    it,
                    data.contentListType,
                    presentationFormat,
                    overlayMode,
                    resolutionTimestamp,
                    viewUiState
                )
            },
            linkedContentStepData = linkedContent?.let { stepDataFactory.createContentStep(it) } ?: ExternalStep(),
            viewUiState = viewUiState,
            stepData = stepDataFactory.createContentStep(data),
            contentListTypeEnum = data.contentListType,
            uiStateConfiguration = linkedContent?.let { UiStateConfiguration.ContentCardAction(it) }
                ?: UiStateConfiguration.NoCardAction,
            completeInfoNeeded = data.isLazyLoad,
            isUseBackgroundActive = data.useBackground,
            titleStyle = R.style.CarouselTitle,
        )
    }
}
