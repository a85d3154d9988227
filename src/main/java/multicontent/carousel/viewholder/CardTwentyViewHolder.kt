package multicontent.carousel.viewholder

import app.carousel.card.Card20
import com.nurun.tva_sports.R
import app.ui.binding.ItemCardTwentyBinding as ComposeHostH
import navigation.NavigationStepHandler
import app.typography.ComposableWrapper
import ui.state.ItemUiState

class CardTwentyViewHolder(
    private val binding: ComposeHostH,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val themeProvider: ComposableWrapper
) : CarouselViewHolder(binding.root) {

    /**
     * getDimension returns the resource already scaled to pixels, so it is divided back to dp here
     * and the base class scales it once, keeping cards the same size across screens.
     */
    override fun getCardWidth(): Float {
        val resources = itemView.context.resources
        return resources.getDimension(R.dimen.width_source_card_carousel) / resources.displayMetrics.density
    }

    /**
     * Every bind replaces the hosted content, so a recycled holder shows only the latest state.
     */
    fun bind(state: ItemUiState.CardEightItemUiState3) = with(binding) {
        root.setContent {
            themeProvider.Render {
                Card20(
                    state = state,
                    onMultiContentClickListener = onMultiContentClickListener
                )
            }
        }
    }
}
