/*
 * Hosts the Card16 composable in a carousel view holder: each bind composes the card from the
 * given state inside the theme wrapper; the navigation handler reaches the card, and the optional
 * click listener stays with the base holder.
 */
package app.carousel

import app.carousel.card10.Card16
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.ui.binding.CardSixteenComposeBinding
import navigation.NavigationStepHandler
import ui.state.UiState2

class CardSixteenViewHolder(
    private val binding: CardSixteenComposeBinding,
    multiContentDataOnClickListener: ContentClickListener? = null,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : CarouselCardViewHolder(binding.root, multiContentDataOnClickListener) {

    override fun getCardWidth(): Float =
        0f

    fun bind(state: UiState2){
        binding.root.setContent {
            themeProvider.Render {
                Card16(state, onMultiContentClickListener)
            }
        }
    }
}
