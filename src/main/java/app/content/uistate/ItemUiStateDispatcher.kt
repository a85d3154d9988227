/*
 * Sends each content to one of four item factories, chosen by its content list type. The type
 * predicates are checked in order (hero, list or multi-column, mosaic, standard or link), so the
 * first match wins if a type satisfies several. Any type matching none of them yields the shared
 * empty card state.
 */
package app.content.uistate

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import ui.state.ItemUiState
import ui.state.ItemUiState.EmptyCardItemUiState
import ui.state.ViewUiState

class ItemUiStateDispatcher(
    private val heroItemUiStateFactory: ItemUiStateFactory,
    private val listItemUiStateFactory: ContentItemUiStateFactory,
    private val mosaicItemUiStateFactory: PresentationItemUiStateFactory,
    private val standardItemUiStateFactory: OverlayItemUiStateFactory
) {
    /**
     * Each factory receives only the arguments it takes. The hero factory ignores the presentation
     * format, only the mosaic factory gets `viewUiState` and only the standard factory gets the
     * overlay mode. The defaults are no overlay, timestamp 0 and no view state.
     */
    fun createItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        containerOverlayMode: ContainerOverlayMode = ContainerOverlayMode.NONE,
        resolutionTimestamp: Long = 0L,
        viewUiState: ViewUiState? = null
    ): ItemUiState = when {
        isHero(contentListTypeEnum) -> heroItemUiStateFactory.create(contentDto, contentListTypeEnum, resolutionTimestamp)
        isList(contentListTypeEnum) || isMultiColumn(contentListTypeEnum) -> listItemUiStateFactory.create(contentDto, contentListTypeEnum, presentationFormatEnum, resolutionTimestamp)
        isMosaic(contentListTypeEnum) -> mosaicItemUiStateFactory.create(contentDto, contentListTypeEnum, presentationFormatEnum, resolutionTimestamp, viewUiState)
        isStandard(contentListTypeEnum) || isLink(contentListTypeEnum) -> standardItemUiStateFactory.create(contentDto, contentListTypeEnum, presentationFormatEnum, containerOverlayMode, resolutionTimestamp)
        else -> EmptyCardItemUiState
    }
}
