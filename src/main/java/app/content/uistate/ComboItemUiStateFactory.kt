package app.content.uistate

import com.sydarix.qub.common.media.ui.ContentListUI
import ui.state.ContainerUiState

/**
 * Interface of factory of the given items, based on the given ContentListUI, it creates the adequate
 * states for a combo item on a list.
 */
interface ComboItemUiStateFactory {
    /**
     * Called by ContentListUiStateMapper only for COMBO lists holding at least six contents.
     */
    fun create(contentListUi: ContentListUI, resolutionTimestamp: Long): ContainerUiState.ComboUiState
}
