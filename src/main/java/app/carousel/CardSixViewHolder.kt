/*
 * Hosts the Card6 composable in a carousel view holder: bind composes it with the given state
 * inside the theme wrapper and hands it the navigation handler, while the optional content click
 * listener goes only to the base holder.
 */
package app.carousel

import app.carousel.card10.Card6
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.ui.binding.ComposeContainerBinding2
import navigation.NavigationStepHandler
import ui.state.UiState2

class CardSixViewHolder(
    private val binding: ComposeContainerBinding2,
    multiContentDataOnClickListener: ContentClickListener? = null,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : CarouselCardViewHolder(binding.root, multiContentDataOnClickListener) {

    override fun getCardWidth(): Float =
        0f

    fun bind(state: UiState2){
        binding.root.setContent {
            themeProvider.Render {
                Card6(state, onMultiContentClickListener)
            }
        }
    }
}
