/*
 * Declares how an item UI state is built from content, list type, presentation format and an
 * optional ViewUiState; TabletItemUiStateFactory implements it.
 */
package app.content.uistate

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import ui.state.ItemUiState
import ui.state.ViewUiState

interface PresentationItemUiStateFactory {
    fun create(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        resolutionTimestamp: Long,
        viewUiState: ViewUiState?,
    ): ItemUiState
}
