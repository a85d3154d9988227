/*
 * Holds either a plain image card or a state-driven card, depending on which bind method the
 * caller uses. The two methods overwrite each other's content. The click handler is optional, and
 * only the state path needs it.
 */
package multicontent.carousel.viewholder

import app.carousel.CarouselCardViewHolder
import app.carousel.card.showCarouselCard
import app.carousel.card.showImageCard
import app.typography.ComposableWrapper
import app.ui.binding.ItemCardTenBinding
import navigation.NavigationStepHandler
import ui.state.CardUiState

class CardTenViewHolder(
    private val binding: ItemCardTenBinding,
    private val themeProvider: ComposableWrapper,
    private val onMultiContentClickListener: NavigationStepHandler? = null
) : CarouselCardViewHolder(binding.root, null) {

    override fun getCardWidth(): Float {
        return 0f
    }

    /**
     * Needs no handler, because the caller supplies its own onClick.
     */
    fun bindImage(imageUrl: String, imageWidth: Int, onClick: () -> Unit) {
        binding.root.setContent {
            themeProvider.Render { showImageCard(imageUrl, imageWidth, onClick) }
        }
    }

    fun bindState(state: CardUiState) {
        // If no handler was given, nothing is set, so whatever was drawn earlier stays on screen.
        onMultiContentClickListener?.let { listener ->
            binding.root.setContent {
                themeProvider.Render { showCarouselCard(state, listener) }
            }
        }
    }
}
