/*
 * Contract turning a whole ContentListUI, its position and sticky flag into one ItemUiState2.
 */
package app.content.uistate

import com.sydarix.qub.common.media.ui.ContentListUI
import ui.state.ItemUiState2

interface StandaloneItemUiStateFactory {
    fun create(contentListUi: ContentListUI, position: Int, resolutionTimestamp: Long, hasStickyCard: Boolean): ItemUiState2
}
