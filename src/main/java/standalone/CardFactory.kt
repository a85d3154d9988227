package standalone

import app.content3.ExtraData
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import ui.state.ItemUiState2

/**
 * Builds the standalone card of a reference (a content still to be resolved).
 */
interface CardFactory {
    fun createReferenceCard(
        referenceDto: ReferenceDto,
        contentListTypeEnum: ContentListTypeEnum,
        isFullScreenCard: Boolean,
        extraData: ExtraData?,
    ): ItemUiState2
}
