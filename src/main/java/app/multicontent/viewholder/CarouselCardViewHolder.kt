/*
 * Renders one item state as a Card17 composable inside the binding's compose view, wrapped in the
 * theme provider's Render, and forwards navigation to the optional click handler.
 */
package app.multicontent.viewholder

import app.multicontent.card.Card17
import app.typography.ComposableWrapper
import app.ui.binding.CardSeventeenBinding
import multicontent.carousel.viewholder.CarouselViewHolder
import navigation.NavigationStepHandler
import ui.state.UiState2

class CarouselCardViewHolder(
    private val binding: CardSeventeenBinding,
    private val clickListener: NavigationStepHandler?,
    private val themeProvider: ComposableWrapper
) :
    CarouselViewHolder(binding.root, useSmallStyle = false) {

    fun bind(itemUiState: UiState2) {
        // Each bind replaces the compose view's content, so a recycled holder shows only the
        // latest state.
        binding.composeView.setContent {
            themeProvider.Render {
                Card17(
                    state = itemUiState,
                    navigationStepHandler = clickListener
                )
            }
        }
    }

    override fun getCardWidth(): Float {
        return 0f
    }
}
