package app.cards2

import androidx.recyclerview.widget.RecyclerView
import app.carousel.card10.Card04
import app.carousel.card10.CardFromState
import app.multicontent.viewholder.OnPositionSelectedListener
import app.typography.ComposableWrapper
import app.ui.binding.CardFourBinding
import navigation.NavigationStepHandler
import ui.state.ItemUiState.CardFourItemUiState

/**
 * A button of a button row (or of a section filter), drawn by Card04 in the binding's ComposeView.
 * From a state, a link opens its step and any other button reports its position to the selection
 * listener; a filter button runs the action it is bound with.
 */
class CardFourViewHolder(
    private val binding: CardFourBinding,
    private val themeProvider: ComposableWrapper,
    private val onPositionSelectedListener: OnPositionSelectedListener? = null,
    private val onMultiContentClickListener: NavigationStepHandler? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A filter button: dimmed when isDimmed is set and it is not the selected one.
     * Card04 picks the icon itself (download title, live source), so showIcon adds none.
     */
    fun bind(
        itemTitle: String,
        showIcon: Boolean,
        isSelected: Boolean,
        isDimmed: Boolean,
        onAction: () -> Unit
    ) {
        binding.rootView.setContent {
            themeProvider.Render {
                Card04(
                    title = itemTitle,
                    isDimmed = isDimmed,
                    isHighlighted = isSelected,
                    onClick = onAction
                )
            }
        }
    }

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
