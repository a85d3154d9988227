/*
 * A carousel view holder that draws Card12 with Compose inside the theme wrapper. It passes the
 * bound state and the navigation handler, and reports a card width of 0.
 */
package app.carousel

import binding.CardTwelveBinding
import app.carousel.card10.Card12
import app.navigation.click.ContentClickListener
import navigation.NavigationStepHandler
import ui.state.UiState2
import app.typography.ComposableWrapper

class CardTwelveViewHolder(
    private val binding: CardTwelveBinding,
    multiContentDataOnClickListener: ContentClickListener? = null,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : CarouselCardViewHolder(binding.root, multiContentDataOnClickListener) {

    override fun getCardWidth(): Float = 0f

    /**
     * Each call replaces the previously composed content of the root.
     */
    fun bind(state: UiState2) {
        binding.root.setContent {
            themeProvider.Render {
                Card12(
                    state,
                    onMultiContentClickListener
                )
            }
        }
    }
}
