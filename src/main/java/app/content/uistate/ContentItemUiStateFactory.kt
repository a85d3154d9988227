/*
 * Turns one ContentDto into the ItemUiState of a single card. The public create checks first
 * whether the list type's isMultiColumn() is true, which gives an empty card. Next it checks
 * whether the format's isMulti() is true, which calls the inherited createMultiItemUiState. Every
 * other case goes to the private buildItemUiState, which branches on the DTO's runtime type. Audio
 * and AlvaRix content become CardTwoItemUiState with radio tag colours, tag visibility taken from
 * the permission checker, a feature-flagged more menu and a navigation step. References become
 * RefCardItemUiState and any other type an EmptyCardItemUiState. No state is kept between calls;
 * the injected services are read on each call.
 */
package app.content.uistate

import android.content.Context
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import app.features.MoreMenuFeature
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.qub.toolbox.formatGmtDate
import com.nurun.tva_sports.R
import navigation.NavigationStepFactory
import permission.PermissionChecker
import ui.state.ItemUiState
import ui.state.UiStateConfiguration
import util.duration.formatElapsed

/**
 * Class of factory of the given items, based on the given ContentDto, it creates the adequate
 * states.
 */
class ContentItemUiStateFactory(
    context: Context,
    configService: RemoteConfigSource,
    private val permissionService: PermissionChecker,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: NavigationStepFactory,
) : BaseContainerUiStateFactory(context, configService, permissionService, featureFlagService, stepDataFactory) {

    /**
     * Builds the card for the single (non-multi) path. The date text is the formatted GMT date, a
     * space, then the formatted elapsed duration, and a null duration is formatted as 0L. Progress
     * is converted with toInt and becomes 0 when null. The carousel, two-column and three-over-two
     * ratio flags are always false, and more is always -1.
     */
    private fun buildItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long
    ): ItemUiState {
        // Audio cards leave the title empty and use showName as next. AlvaRix cards take their
        // title from their own label, and their description, show name and duration from
        // uncutAudio. Their count is the listen_segments string resource where audio uses -1.
        // Their action falls back to NoCardAction when uncutAudio is null. Reference cards carry
        // only the id, extraData and list type.
        return when (contentDto) {
            is AudioDto -> ItemUiState.CardTwoItemUiState(
                contentId = contentDto.contentId,
                title = "",
                headline = "",
                description = contentDto.label.orEmpty(),
                next = contentDto.showName,
                date = "${formatGmtDate(contentDto.date)} ${formatElapsed(contentDto.duration ?: 0L)}",
                caption = "",
                carouselPosition = 0,
                count = -1,
                subtitle = "",
                hasOverlay = true,
                isTagVisible = permissionService.hasPermissions(contentDto.permissionGroups),
                progress = contentDto.progress?.toInt() ?: 0,
                tag = contentDto.displayableTag.orEmpty(),
                tagBackgroundColor = R.color.by_content_radio_background_color,
                tagTextColor = R.color.by_content_radio_text_color,
                isCarousel = false,
                isMoreEnabled = featureFlagService.isFeatureEnabled(MoreMenuFeature(contentDto.typology)),
                isTwoColumnsCard = false,
                more = -1,
                imageRatioThreeOverTwo = false,
                step = stepDataFactory.createContentStep(contentDto),
                contentListTypeEnum = contentListTypeEnum,
                action = UiStateConfiguration.ContentCardAction(contentDto),
                resolutionTimestamp = resolutionTimestamp
            )

            is AlvaRixDto -> ItemUiState.CardTwoItemUiState(
                contentId = contentDto.contentId,
                title = contentDto.label.orEmpty(),
                headline = "",
                description = contentDto.uncutAudio?.label.orEmpty(),
                next = contentDto.uncutAudio?.showName.orEmpty(),
                date = "${formatGmtDate(contentDto.date)} ${formatElapsed(contentDto.uncutAudio?.duration ?: 0L)}",
                caption = "",
                carouselPosition = 0,
                count = R.string.listen_segments,
                subtitle = "",
                hasOverlay = true,
                isTagVisible = permissionService.hasPermissions(contentDto.permissionGroups),
                progress = contentDto.progress?.toInt() ?: 0,
                tag = contentDto.displayableTag.orEmpty(),
                tagBackgroundColor = R.color.by_content_radio_background_color,
                tagTextColor = R.color.by_content_radio_text_color,
                isCarousel = false,
                isMoreEnabled = featureFlagService.isFeatureEnabled(MoreMenuFeature(contentDto.typology)),
                isTwoColumnsCard = false,
                more = -1,
                imageRatioThreeOverTwo = false,
                step = stepDataFactory.createContentStep(contentDto),
                contentListTypeEnum = contentListTypeEnum,
                action = contentDto.uncutAudio?.let { UiStateConfiguration.ContentCardAction(it) }
                    ?: UiStateConfiguration.NoCardAction,
                resolutionTimestamp = resolutionTimestamp
            )

            is ReferenceDto -> ItemUiState.RefCardItemUiState(
                contentId = contentDto.contentId,
                extraData = contentDto.extraData,
                contentListTypeEnum = contentListTypeEnum
            )

            else -> ItemUiState.EmptyCardItemUiState
        }
    }

    /**
     * Create UI state of the given items, based on the given ContentDto, it creates the adequate
     * states.
     */
    fun create(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        resolutionTimestamp: Long
    ): ItemUiState {
        // Branch order matters: a multi-column list type returns an empty card even when the
        // presentation format is multi, so the format is consulted only for other list types.
        return when {
            contentListTypeEnum.isMultiColumn() -> ItemUiState.EmptyCardItemUiState
            // Only this branch uses the presentation format; the non-multi path below ignores it.
            presentationFormatEnum.isMulti() -> createMultiItemUiState(contentDto, contentListTypeEnum, resolutionTimestamp)
            else -> buildItemUiState(contentDto, contentListTypeEnum, resolutionTimestamp)
        }
    }
}
