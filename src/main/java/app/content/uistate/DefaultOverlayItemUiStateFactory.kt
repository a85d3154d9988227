/*
 * Implements OverlayItemUiStateFactory on top of BaseContainerUiStateFactory by forwarding each
 * call to one of two inherited builders. The caller's overlay mode reaches only the non-multi
 * path.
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

class DefaultOverlayItemUiStateFactory(
    context: Context,
    configService: RemoteConfigSource,
    permissionService: PermissionChecker,
    featureFlagService: FeatureChecker,
    stepDataFactory: NavigationStepFactory
) : BaseContainerUiStateFactory(context, configService, permissionService, featureFlagService, stepDataFactory), OverlayItemUiStateFactory {
    override fun create(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        containerOverlayMode: ContainerOverlayMode,
        resolutionTimestamp: Long
    ): ItemUiState {
        // Only an exact MULTI format takes this branch. containerOverlayMode is not passed to
        // createMultiItemUiState, so multi items do not get the overlay mode.
        return if (presentationFormatEnum == PresentationFormatEnum.MULTI) {
            createMultiItemUiState(contentDto, contentListTypeEnum, resolutionTimestamp)
        } else {
            // Every non-MULTI format lands here with the given overlay mode and without a
            // ViewUiState argument, unlike the tablet factory, which forwards one.
            createItemUiState(
                contentDto = contentDto,
                presentationFormatEnum = presentationFormatEnum,
                contentListTypeEnum = contentListTypeEnum,
                overlayMode = containerOverlayMode,
                resolutionTimestamp = resolutionTimestamp,
            )
        }
    }
}
