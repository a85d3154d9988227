/*
 * Builds the card UI state for a reference item from its content id, its extraData string and the
 * requested content list type.
 */
package mivenor

import app.content3.ExtraData
import standalone.CardFactory
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import ui.state.ItemUiState2

class ReferenceCardFactory : CardFactory {

    override fun createReferenceCard(
        referenceDto: ReferenceDto,
        contentListTypeEnum: ContentListTypeEnum,
        isFullScreenCard: Boolean,
        extraData: ExtraData?,
    ): ItemUiState2 {
        // The reference's extraData value goes straight into the card as its external URL.
        return ItemUiState2.RefCardThirteenItemUiState(
            contentId = referenceDto.contentId,
            externalUrl = referenceDto.extraData,
            contentListType = contentListTypeEnum,
        )
    }
}
