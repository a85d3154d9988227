/*
 * Renders a CardUiState through the themed Card07 composable. The click handler is fixed at
 * construction and passed on every bind; the width stays at the base default of zero.
 */
package multicontent.carousel.viewholder

import app.carousel.card.Card07
import app.typography.ComposableWrapper
import app.ui.binding.ComposeWrapperBinding
import navigation.NavigationStepHandler
import ui.state.CardUiState

class CardSevenViewHolder(
    private val binding: ComposeWrapperBinding,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : CarouselViewHolder(binding.root, false) {

    override fun getCardWidth(): Float {
        return 0f
    }

    fun bind(state: CardUiState) {
        // Setting content again on rebind discards the card from the previous position.
        binding.root.setContent {
            themeProvider.Render{ Card07(state, onMultiContentClickListener) }
        }
    }
}
