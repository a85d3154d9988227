package app.content.uistate

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import app.content3.ExtraData
import navigation.ContentItem
import ui.state.UiState2
import ui.state.ViewUiState

/**
 * Class responsible for mapping a ContentListUI into a list of UiState's
 *
 * @param standaloneItemUiStateFactory - Create standalone items, based on the given ContentDto, it
 * creates the associated UiState's.
 * @param comboItemUiStateFactory - Create a Combo Item UiState
 * @param containerUiStateFactory - Create a Container Item UiState
 */
class ContentListUiStateMapper(
    private val standaloneItemUiStateFactory: StandaloneItemUiStateFactory,
    private val comboItemUiStateFactory: ComboItemUiStateFactory,
    private val containerUiStateFactory: ContainerItemUiStateFactory
) {

    /**
     * Kept across calls and handed to every later list that is neither standalone nor combo, until
     * it is set again. It is null by default.
     */
    private var viewUiState: ViewUiState? = null

    /**
     * Changes the given contents in place; a null extraData clears whatever they carried before.
     */
    private fun applyExtraData(contentListUi: ContentListUI, extraData: ExtraData?) {
        contentListUi.data.contents.forEach {
            it.extraData = extraData
        }
    }

    fun setViewUiState(viewUiState: ViewUiState?) {
        this.viewUiState = viewUiState
    }

    /**
     * Maps a ContentListUI into a list of UiState's
     *
     * @param contentList - list of Container to be mapper into UiState's
     * @param indexInList - index of list on a rail
     *
     * @return A list of UiState's representing a list ot Content Lists
     */
    fun createUiStates(
        contentList: List<ContentListUI>,
        indexInList: Int = -1,
        resolutionTimestamp: Long = 0,
        hasStickyContent: Boolean = false
    ): List<UiState2> {
        val uiStateList = mutableListOf<UiState2>()

        // When indexInList is not -1, every list in the batch gets that same index, so pass it
        // only for single-list calls.
        contentList.forEachIndexed { index, contentListUi ->
            val indx = if (indexInList != -1) {
                indexInList
            } else {
                index
            }

            val uiState = when (contentListUi.data.contentListType) {
                ContentListTypeEnum.STANDALONE -> standaloneItemUiStateFactory.create(contentListUi, indx, resolutionTimestamp, hasStickyContent)
                ContentListTypeEnum.COMBO -> {
                    // Fewer than six contents falls back to a plain container, which is built
                    // without viewUiState.
                    if (contentListUi.data.contents.size >= 6) {
                        comboItemUiStateFactory.create(contentListUi, resolutionTimestamp)
                    } else {
                        containerUiStateFactory.create(contentListUi, indx, resolutionTimestamp)
                    }
                }

                else -> containerUiStateFactory.create(contentListUi, indx, resolutionTimestamp, viewUiState)
            }

            uiStateList.add(uiState)
        }

        return uiStateList
    }

    fun createSingleUiState(
        contentListUi: ContentListUI,
        indexInList: Int = -1,
        extraData: ExtraData? = null,
        resolutionTimestamp: Long = 0,
        hasStickyContent: Boolean = false
    ): UiState2 {
        applyExtraData(contentListUi, extraData)
        // first() cannot fail: one list in always yields exactly one state.
        return createUiStates(listOf(contentListUi), indexInList, resolutionTimestamp, hasStickyContent).first()
    }

    fun createUiStateForContent(
        previousState: UiState2,
        contentDto: ContentDto,
        indexInList: Int,
        allowFullScreenCard: Boolean,
        extraData: ExtraData?,
        resolutionTimestamp: Long,
        hasStickyContent: Boolean
    ): UiState2 {
        // Wraps the single content in a new list that keeps the previous state's list type. A
        // COMBO rebuild therefore has one content and becomes a container state.
        val data = ContentListUI(
            ContentListDto(
                contents = listOf(contentDto),
                contentListType = (previousState as? ContentItem)?.contentListType ?: ContentListTypeEnum.STANDARD
            ),
            null,
            allowFullScreenCard,
        )
        return createSingleUiState(data, indexInList, extraData, resolutionTimestamp, hasStickyContent)
    }
}
