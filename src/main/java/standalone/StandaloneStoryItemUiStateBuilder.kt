package standalone

import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.ui.ContentListUI
import ui.state.ItemUiState2

/**
 * Builds the standalone card of a story; the list and the card's position pick its style.
 */
interface StandaloneStoryItemUiStateBuilder {
    fun createStoryCard(
        contentListUi: ContentListUI,
        position: Int,
        storyDto: StoryDto,
        resolutionTimestamp: Long,
    ): ItemUiState2
}
