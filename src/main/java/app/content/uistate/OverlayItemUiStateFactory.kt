/*
 * Declares how an item UI state is built from content, list type, presentation format and a
 * container overlay mode; DefaultOverlayItemUiStateFactory implements it.
 */
package app.content.uistate

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import ui.state.ItemUiState

interface OverlayItemUiStateFactory {
    fun create(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        containerOverlayMode: ContainerOverlayMode,
        resolutionTimestamp: Long,
    ): ItemUiState
}
