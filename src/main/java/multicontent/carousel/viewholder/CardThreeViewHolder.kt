/*
 * Draws a CardUiState through the imported render composable, wrapped in the theme provider. It
 * forwards the navigation handler and a fixed non-small style to the base class, whose width is
 * zero.
 */
package multicontent.carousel.viewholder

import app.carousel.card.render as Card03
import app.typography.ComposableWrapper
import app.ui.binding.ItemCardThreeBinding
import navigation.NavigationStepHandler
import ui.state.CardUiState

class CardThreeViewHolder(
    private val binding: ItemCardThreeBinding,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : CarouselViewHolder(binding.root, false) {

    override fun getCardWidth(): Float {
        return 0f
    }

    /**
     * Each call fully replaces the compose content, so rebinding a recycled holder cannot leave
     * stale cards behind.
     */
    fun bind(state: CardUiState) {
        binding.root.setContent {
            themeProvider.Render {
                Card03(state, onMultiContentClickListener)
            }
        }
    }
}
