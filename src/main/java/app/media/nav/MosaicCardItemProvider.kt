/*
 * Builds card state and answers permission checks for mosaic lists, on top of the style lookup
 * from ConfigStyleProvider. Item state comes from the dispatcher, always with the MOSAIC list type
 * and the 2x3 presentation format.
 */
package app.media.nav

import app.config3.RemoteConfigSource
import app.content.uistate.ItemUiStateDispatcher
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.qub.toolbox.ConfigStyleProvider
import permission.PermissionChecker
import contentstyle.ContentStyleService
import ui.state.ItemUiState

class MosaicCardItemProvider(configService: RemoteConfigSource, contentStyleService: ContentStyleService, private val permissionService: PermissionChecker, private val cardItemUiStateFactory: ItemUiStateDispatcher) :
    ConfigStyleProvider(configService, contentStyleService) {
    fun createCardItemState(contentDto: ContentDto): ItemUiState {
        // Every item gets the same list type and format, whatever its content.
        return cardItemUiStateFactory.createItemUiState(contentDto, ContentListTypeEnum.MOSAIC, PresentationFormatEnum._2X3)
    }

    /**
     * Passes the groups straight to the permission checker, which is never null here.
     */
    fun hasPermission(requestedPermissionGroups: List<String>) = permissionService.hasPermissions(requestedPermissionGroups)
}
