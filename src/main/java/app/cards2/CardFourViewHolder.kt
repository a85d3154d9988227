package app.cards2

import androidx.recyclerview.widget.RecyclerView
import app.carousel.card10.CardFromState
import app.multicontent.viewholder.OnPositionSelectedListener
import app.typography.ComposableWrapper
import app.ui.binding.CardFourBinding
import navigation.NavigationStepHandler
import ui.state.ItemUiState.CardFourItemUiState

/**
 * A button of a button row, drawn by CardFromState in the binding's ComposeView. A link opens its
 * step; any other button reports its position to the selection listener.
 */
class CardFourViewHolder(
    private val binding: CardFourBinding,
    private val themeProvider: ComposableWrapper,
    private val onPositionSelectedListener: OnPositionSelectedListener,
    private val onMultiContentClickListener: NavigationStepHandler
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets new content on every rebind, so the button is dimmed against the selected position of
     * this bind.
     */
    fun bindState(state: CardFourItemUiState, position: Int, selectedPosition: Int) {
        binding.rootView.setContent {
            themeProvider.Render {
                CardFromState(
                    state = state,
                    position = position,
                    selectedPosition = selectedPosition,
                    listener = onPositionSelectedListener,
                    navigationStepHandler = onMultiContentClickListener
                )
            }
        }
    }
}
