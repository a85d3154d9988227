package ui.state

import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import navigation.ContentItem

/**
 * The view type of a state: a container says its own; a card's follows from its class, reference
 * cards having the REF_ type of their card. Anything else is EMPTY.
 */
val UiState2.type: UiStateTypeEnum
    get() = when (this) {
        is ContentItem -> type
        is ItemUiState2.AdItemUiState -> UiStateTypeEnum.CARD_AD
        is ItemUiState2.RefCardTwelveItemUiState -> UiStateTypeEnum.REF_CARD_TWELVE
        is ItemUiState2.RefCardSixItemUiState -> UiStateTypeEnum.REF_CARD_SIX
        is ItemUiState2.RefCardSixteenItemUiState -> UiStateTypeEnum.REF_CARD_SIXTEEN
        is ItemUiState2.RefCardTenItemUiState -> UiStateTypeEnum.REF_CARD_TEN
        is ItemUiState2.RefCustomPageItemUiState -> UiStateTypeEnum.REF_CUSTOM_PAGE
        is ItemUiState2.RefCardThirteenItemUiState -> UiStateTypeEnum.REF_CARD_THIRTEEN
        is ItemUiState2.RefCardStickyItemUiState -> UiStateTypeEnum.REF_CARD_STICKY
        is ItemUiState2.CardSixteenItemUiState -> UiStateTypeEnum.CARD_SIXTEEN
        is ItemUiState2.CardTwelveItemUiState -> UiStateTypeEnum.CARD_TWELVE
        is ItemUiState2.CardSixItemUiState -> UiStateTypeEnum.CARD_SIX
        is ItemUiState2.CardThirteenItemUiState -> UiStateTypeEnum.CARD_THIRTEEN
        is ItemUiState2.CardTenStandaloneItemUiState -> UiStateTypeEnum.CARD_TEN
        is ItemUiState2.CardTwoStandaloneItemUiState -> UiStateTypeEnum.CARD_TWO
        is ItemUiState2.CardStickyItemUiState -> UiStateTypeEnum.CARD_STICKY
        is ItemUiState2.CustomPageRealEstateItemUiState -> UiStateTypeEnum.CUSTOM_PAGE_REAL_ESTATE
        is ItemUiState2.CustomPageNotificationsItemUiState -> UiStateTypeEnum.CUSTOM_PAGE_NOTIFICATIONS
        is ItemUiState.RefCardItemUiState -> UiStateTypeEnum.REF_CARD
        is ItemUiState.CardFiveItemUiState, is ItemUiState.CardFiveItemUiState2 -> UiStateTypeEnum.CARD_FIVE
        is ItemUiState.CardNineteenItemUiState -> UiStateTypeEnum.CARD_NINETEEN
        is ItemUiState.CardTwoItemUiState -> UiStateTypeEnum.CARD_TWO
        is ItemUiState.CardElevenItemUiState -> UiStateTypeEnum.CARD_ELEVEN
        is ItemUiState.CardEighteenItemUiState -> UiStateTypeEnum.CARD_EIGHTEEN
        is ItemUiState.CardThreeItemUiState -> UiStateTypeEnum.CARD_THREE
        is ItemUiState.CardFourItemUiState -> UiStateTypeEnum.CARD_FOUR
        is ItemUiState.CardSixItemUiState -> UiStateTypeEnum.CARD_TEN
        else -> UiStateTypeEnum.EMPTY
    }

/** Whether the state was built without all its information and must be completed. */
fun UiState2.isCompleteInfoNeeded(): Boolean = (this as? ContentItem)?.isCompleteInfoNeeded ?: false
