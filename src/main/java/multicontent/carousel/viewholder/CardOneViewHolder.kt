/*
 * Draws a compose carousel card for a CardUiState inside the theme wrapper. useSmallStyle defaults
 * to false and is handed to the base class, which stores it.
 */
package multicontent.carousel.viewholder

import app.carousel.card.showCarouselCard as Card01
import app.typography.ComposableWrapper
import app.ui.binding.ItemCardOneBinding
import navigation.NavigationStepHandler
import ui.state.CardUiState

class CardOneViewHolder(
    private val binding: ItemCardOneBinding,
    useSmallStyle: Boolean = false,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : CarouselViewHolder(binding.root, useSmallStyle) {

    /**
     * Returning zero makes the base class set its item width to the pixel value of zero dp.
     */
    override fun getCardWidth(): Float {
        return 0f
    }

    fun bind(state: CardUiState) {
        // Replaces any earlier content on each bind.
        binding.root.setContent {
            themeProvider.Render{ Card01(state, onMultiContentClickListener) }
        }
    }
}
