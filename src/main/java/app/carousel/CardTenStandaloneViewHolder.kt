/*
 * Wraps the standalone Card10 composable in a carousel holder: bind composes it from the given
 * state inside the theme wrapper and hands it the navigation handler, while the optional content
 * click listener is kept by the base class.
 */
package app.carousel

import app.carousel.card10.Card10Standalone
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.ui.binding.CardTenStandaloneComposeBinding
import navigation.NavigationStepHandler
import ui.state.UiState2

class CardTenStandaloneViewHolder(
    private val binding: CardTenStandaloneComposeBinding,
    multiContentDataOnClickListener: ContentClickListener? = null,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : CarouselCardViewHolder(binding.root, multiContentDataOnClickListener) {

    override fun getCardWidth(): Float =
        0f

    fun bind(state: UiState2) {
        binding.root.setContent {
            themeProvider.Render {
                Card10Standalone(state, onMultiContentClickListener)
            }
        }

    }
}
