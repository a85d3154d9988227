package app.content.uistate

import com.sydarix.qub.common.media.ui.ContentListUI
import ui.state.ContainerUiState
import ui.state.ViewUiState

/**
 * Builds the container (carousel) state of a content list that is neither standalone nor a full
 * combo; ContentListUiStateMapper hands it the list's position and, for carousels, the screen's
 * view state.
 */
interface ContainerItemUiStateFactory {
    fun create(contentListUi: ContentListUI, position: Int, resolutionTimestamp: Long, viewUiState: ViewUiState? = null): ContainerUiState
}
