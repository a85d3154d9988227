/*
 * Builds the combo container UI state for one content list, plus the item states of its cards.
 * `create` derives the gradient colours, title, subtitle, linked-content flags, source logo URL
 * and navigation steps from the list. It also maps at most six contents to item states, whose
 * style depends on each card's index and on the device form factor. Every private helper reads
 * only the constructor parameters and the `ContentListUI` it is given. The class declares no
 * mutable fields, so repeated calls with the same input yield equal results.
 */
package app.content.uistate

import android.content.Context
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import app.features.LibraryFeature
import app.ui.utils.buildSvgUrl
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.resolveColorOrNull
import com.nurun.tva_sports.R
import navigation.ExternalStep
import navigation.NavigationStepFactory
import permission.PermissionChecker
import ui.state.ContainerUiState
import ui.state.ItemUiState
import ui.state.ItemUiState.EmptyCardItemUiState
import ui.state.UiStateConfiguration

/**
 * Apart from `isTablet` and `defaultSourceImageFormat`, the constructor parameters go to the base
 * class, which supplies `isSeeMoreList`, `baseImageUrl` and the primary and secondary item
 * builders.
 */
class ContainerUiStateFactory(
    private val isTablet: Boolean,
    private val context: Context,
    configService: RemoteConfigSource,
    private val defaultSourceImageFormat: SourceImageFormat,
    permissionService: PermissionChecker,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: NavigationStepFactory
) : BaseContainerUiStateFactory(context, configService, permissionService, featureFlagService, stepDataFactory), ComboItemUiStateFactory {

    private fun selectItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        position: Int,
        resolutionTimestamp: Long
    ): ItemUiState {
        // `isTablet` is fixed at construction, so one factory instance always uses the same layout
        // for every combo it builds.
        return if (isTablet) {
            createTabletItemUiState(
                contentDto,
                contentListTypeEnum,
                position,
                resolutionTimestamp
            )
        } else {
            createPhoneItemUiState(
                contentDto,
                contentListTypeEnum,
                position,
                resolutionTimestamp
            )
        }
    }

    // Phone layout: the first three items use the primary style, the next three the secondary style.
    private fun createPhoneItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        position: Int,
        resolutionTimestamp: Long
    ) = when (position) {
        // For example, index 4 on a phone gives a secondary item. `create` passes only indexes 0
        // to 5, so the empty-card branch is reached only if this method is called from elsewhere.
        0, 1, 2 -> createPrimaryItemUiState(
            contentDto,
            contentListTypeEnum,
            resolutionTimestamp
        )

        3, 4, 5 -> createSecondaryItemUiState(
            contentDto,
            contentListTypeEnum,
            resolutionTimestamp
        )

        else -> EmptyCardItemUiState
    }

    // Tablet layout: the secondary style frames three primary-style items.
    private fun createTabletItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        position: Int,
        resolutionTimestamp: Long
    ) = when (position) {
        // On a tablet the slots run secondary, primary, primary, primary, secondary, secondary.
        // Index 3 is therefore primary here but secondary on a phone.
        0 -> createSecondaryItemUiState(
            contentDto,
            contentListTypeEnum,
            resolutionTimestamp
        )

        1, 2, 3 -> createPrimaryItemUiState(
            contentDto,
            contentListTypeEnum,
            resolutionTimestamp
        )

        4, 5 -> createSecondaryItemUiState(
            contentDto,
            contentListTypeEnum,
            resolutionTimestamp
        )

        else -> EmptyCardItemUiState
    }

    private fun endBackgroundColor(
        context: Context,
        contentListUi: ContentListUI
    ): Int {
        // The colour is chosen in order: the resource colour, then the list's own
        // `backgroundColor`, then 0. When `useBackground` is false the result is 0 whatever those
        // values are.
        return if (contentListUi.data.useBackground) {
            resolveColorOrNull(context, R.color.carousel_combo_end_background_color)
                ?: contentListUi.backgroundColor
                ?: 0
        } else 0
    }

    private fun startBackgroundColor(
        context: Context,
        contentListUi: ContentListUI
    ): Int {
        // Uses the same fallback chain as the end colour, but starts with the start-colour
        // resource, so the two gradient ends can differ only when that resource resolves.
        return if (contentListUi.data.useBackground) {
            resolveColorOrNull(context, R.color.carousel_combo_start_background_color)
                ?: contentListUi.backgroundColor
                ?: 0
        } else 0
    }

    private fun titleOrEmpty(
        contentListDto: ContentListDto
    ): String {
        // See-more lists show no title, so the combo header stays empty for them.
        return if (isSeeMoreList(contentListDto)) ""
        else contentListDto.title
    }

    private fun hasLinkedContent(dataUi: ContentListUI): Boolean {
        // The indicator appears for a real linked content and also for a bare slug, so a list
        // whose slug is not blank shows it even without a linked content.
        return dataUi.data.hasSlugWithoutLink || dataUi.data.linkedContentDto != null
    }

    /**
     * Example: a list that is not see-more, with slug "x" and no linked content, gives true. A
     * blank slug, or any linked content, gives false.
     */
    private val ContentListDto.hasSlugWithoutLink: Boolean
        get() = !isSeeMoreList(this) && slug.isNotBlank() && linkedContentDto == null


    override fun create(
        contentListUi: ContentListUI,
        resolutionTimestamp: Long
    ): ContainerUiState.ComboUiState {
        val cardStartBackground = startBackgroundColor(context, contentListUi)
        val cardEndBackground = endBackgroundColor(context, contentListUi)
        val cardId = contentListUi.data.contentId
        val cardTitle = titleOrEmpty(contentListUi.data)
        val cardSubtitle = contentListUi.data.containerDescription.orEmpty()
        val isLinkedContentIndicatorVisible = hasLinkedContent(contentListUi)
        val linkedContent = contentListUi.data.linkedContentDto
        // Both conditions must hold: the linked content marks itself followable and the FEED
        // library feature is enabled. A missing linked content gives false.
        val isLinkedContentFollowable = linkedContent?.followable == true && featureFlagService.isFeatureEnabled(LibraryFeature(TypologyEnum.FEED))
        val isSeeMore = contentListUi.data.isSeeMore
        val cardCornerLogoAltText = linkedContent?.label.orEmpty()
        // With no linked content, the logo URL is built from an empty source code together with
        // the default image format.
        val cardCornerLogoUrl = buildSvgUrl(
            baseImageUrl(),
            linkedContent?.sourceCode.orEmpty(),
            defaultSourceImageFormat
        )
        // A combo shows at most six contents.
        val cardContent = contentListUi.data.contents
            .take(6)
            .mapIndexed { index, contentDto ->
                selectItemUiState(
                    contentDto,
                    contentListUi.data.contentListType,
                    index,
                    resolutionTimestamp
                )
            }
        // A fresh `ExternalStep` is used as `linkedContentStepData` whether or not a linked
        // content exists.
        val cardUrl = ExternalStep()
        // Tapping the card goes to the linked content when there is one, and otherwise to the
        // content list itself.
        val cardDeepLink = linkedContent?.let {
            stepDataFactory.createContentStep(it)
        } ?: stepDataFactory.createContentStep(contentListUi.data)
        val contentTypologyEnum = contentListUi.data.contentListType
        // A card action is attached only when a linked content exists; otherwise the card gets
        // `NoCardAction`.
        val uiStateConfiguration = linkedContent?.let {
            UiStateConfiguration.ContentCardAction(it)
        } ?: UiStateConfiguration.NoCardAction
        // `isMonoSource` requires both the list flag and a non-null linked content.
        // `completeInfoNeeded` is always false for combos.
        return ContainerUiState.ComboUiState(
            containerId = cardId,
            title = cardTitle,
            description = cardSubtitle,
            startBackgroundColor = cardStartBackground,
            endBackgroundColor = cardEndBackground,
            completeInfoNeeded = false,
            isLinkedContentIndicatorVisible = isLinkedContentIndicatorVisible,
            isLinkedContentFollowable = isLinkedContentFollowable,
            isSeeAllVisible = isSeeMore,
            isMonoSource = contentListUi.data.useLinkedContentAsSource && linkedContent != null,
            titleStyle = R.style.CarouselTitle,
            items = cardContent,
            linkedContentStepData = cardUrl,
            stepData = cardDeepLink,
            contentListTypeEnum = contentTypologyEnum,
            isTablet = isTablet,
            sourceText = cardCornerLogoAltText,
            sourceImageUrl = cardCornerLogoUrl,
            uiStateConfiguration = uiStateConfiguration,
            isUseBackgroundActive = contentListUi.data.useBackground
        )
    }
}
