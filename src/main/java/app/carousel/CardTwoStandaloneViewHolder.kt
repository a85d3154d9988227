/*
 * A carousel view holder that draws Card02Standalone with Compose inside the theme wrapper, and
 * reports a card width of 0. The bound state, the more-menu listener and the navigation handler
 * are passed as they are; the last two default to null.
 */
package app.carousel

import app.ui.binding.ComposeRootBinding
import app.carousel.card10.Card02Standalone
import app.navigation.click.ContentClickListener
import app.moremenu.ContentMenuListener
import navigation.NavigationStepHandler
import ui.state.UiState2
import app.typography.ComposableWrapper

class CardTwoStandaloneViewHolder(
    private val binding: ComposeRootBinding,
    multiContentDataOnClickListener: ContentClickListener? = null,
    private val themeProvider: ComposableWrapper,
    private val onMultiContentClickListener: NavigationStepHandler? = null,
    private val moreMenuItemClickListener: ContentMenuListener? = null
) : CarouselCardViewHolder(binding.root, multiContentDataOnClickListener) {

    override fun getCardWidth(): Float = 0f

    /**
     * Rebinding replaces the root's earlier composition, so only the latest state is drawn.
     */
    fun bind(state: UiState2) {
        binding.root.setContent {
            themeProvider.Render {
                Card02Standalone(
                    state,
                    moreMenuItemClickListener,
                    onMultiContentClickListener
                )
            }
        }
    }
}
