/*
 * Chooses among three inherited builders by presentation format and by the isTablet flag fixed at
 * construction. MULTI content becomes a multi item on tablets and a multi standalone item
 * otherwise. Every other format becomes a regular item with overlay mode NONE and the caller's
 * ViewUiState.
 */
package app.content.uistate

import android.content.Context
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import navigation.NavigationStepFactory
import permission.PermissionChecker
import ui.state.ItemUiState
import ui.state.ViewUiState

class TabletItemUiStateFactory(
    private val isTablet: Boolean,
    context: Context,
    configService: RemoteConfigSource,
    permissionService: PermissionChecker,
    featureFlagService: FeatureChecker,
    stepDataFactory: NavigationStepFactory,
) : BaseContainerUiStateFactory(context, configService, permissionService, featureFlagService, stepDataFactory), PresentationItemUiStateFactory {

    override fun create(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        resolutionTimestamp: Long,
        viewUiState: ViewUiState?
    ): ItemUiState {
        // The two MULTI branches differ only in isTablet, so MULTI is fully handled before else.
        // The else branch covers every other format whatever isTablet is. viewUiState, which may
        // be null, reaches only createItemUiState; the multi builders never receive it.
        return when {
            presentationFormatEnum == PresentationFormatEnum.MULTI && isTablet -> {
                createMultiItemUiState(contentDto, contentListTypeEnum, resolutionTimestamp)
            }

            presentationFormatEnum == PresentationFormatEnum.MULTI && !isTablet -> {
                createMultiStandaloneItemUiState(contentDto, contentListTypeEnum, resolutionTimestamp)
            }

            else -> createItemUiState(
                contentDto = contentDto,
                presentationFormatEnum = presentationFormatEnum,
                contentListTypeEnum = contentListTypeEnum,
                overlayMode = ContainerOverlayMode.NONE,
                resolutionTimestamp = resolutionTimestamp,
                viewUiState = viewUiState
            )
        }
    }
}
