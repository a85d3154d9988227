/*
 * Hosts one compose card per carousel item, sized from a dimension resource instead of the base
 * class's zero width. The base constructor asks getCardWidth for the width, then bind draws the
 * card inside the shared theme wrapper, passing along the click handler.
 */
package multicontent.carousel.viewholder

import app.carousel.card.Card as Card08
import app.typography.ComposableWrapper
import app.ui.binding.ComposeHostBinding
import com.nurun.tva_sports.R
import navigation.NavigationStepHandler
import ui.state.ItemUiState.CardEightItemUiState

class CardEightViewHolder(
    private val binding: ComposeHostBinding,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : CarouselViewHolder(binding.root, false) {

    private var isActive: Boolean = true

    /**
     * Runs from the base class constructor, so it reads only itemView. The dimension comes back in
     * pixels and is divided by density to give dp, e.g. 240 px at density 2.0 gives 120 dp.
     */
    override fun getCardWidth(): Float {
        val resources = itemView.context.resources
        return resources.getDimension(R.dimen.width_music_carousel_horizontal) / resources.displayMetrics.density
    }

    fun bind(state : CardEightItemUiState) {
        // Each bind replaces the previous composable content, so a recycled holder shows only the
        // newest state.
        binding.root.setContent {
            themeProvider.Render {
                Card08(state, onMultiContentClickListener)
            }
        }
    }
}
