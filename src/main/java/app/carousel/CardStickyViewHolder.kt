/*
 * Renders a sticky card inside a carousel holder, choosing between two composables at bind time
 * inside the theme wrapper; whichever one is drawn receives the navigation handler.
 */
package app.carousel

import app.multicontent.ui.content
import app.multicontent.ui.CardStickyExpanded
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.ui.binding.ComposeContainerBinding
import navigation.NavigationStepHandler
import ui.state.ItemUiState2
import ui.state.UiState2

class CardStickyViewHolder(
    private val binding: ComposeContainerBinding,
    multiContentDataOnClickListener: ContentClickListener? = null,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : CarouselCardViewHolder(binding.root, multiContentDataOnClickListener) {

    override fun getCardWidth(): Float =
        0f

    fun bind(state: UiState2) {
        binding.root.setContent {
            themeProvider.Render {
                // The compact content path runs only when the state is a sticky item flagged as
                // tablet; any other state, whether a sticky item on a phone or a different state
                // type, falls through to CardStickyExpanded.
                if (state is ItemUiState2.CardStickyItemUiState && state.isTablet) {
                    content(state, onMultiContentClickListener)
                } else {
                    CardStickyExpanded(state, onMultiContentClickListener)
                }
            }
        }
    }
}
