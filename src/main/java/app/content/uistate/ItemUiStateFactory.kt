package app.content.uistate

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import ui.state.ItemUiState

/**
 * Interface of factory of the given items, based on the given ContentDto, it creates the adequate
 * states.
 */
interface ItemUiStateFactory {
    /**
     * Builds one item from a single content; the list type and timestamp come from the enclosing
     * list.
     */
    fun create(contentDto: ContentDto, contentListTypeEnum: ContentListTypeEnum, resolutionTimestamp: Long): ItemUiState
}
