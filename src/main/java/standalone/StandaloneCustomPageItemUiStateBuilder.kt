package standalone

import com.sydarix.qub.common.media.dto.CustomPageDto
import ui.state.ItemUiState2

/**
 * Builds the standalone card of a custom page (real-estate data, the notifications page).
 */
interface StandaloneCustomPageItemUiStateBuilder {
    fun build(customPageDto: CustomPageDto, timeStamp: Long): ItemUiState2
}
