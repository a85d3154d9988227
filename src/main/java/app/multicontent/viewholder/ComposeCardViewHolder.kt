/*
 * Holds a single card-eighteen item in a compose slot. Its typed bind passes the binding and state
 * to the inherited CardMultiViewHolder bind, and the untyped bind(info, color) override does
 * nothing.
 */
package app.multicontent.viewholder

import app.moremenu.ContentMenuListener
import app.typography.ComposableWrapper
import app.ui.binding.ComposeSlotBinding
import navigation.NavigationStepHandler
import ui.state.ItemUiState

class ComposeCardViewHolder(
    private val binding: ComposeSlotBinding,
    moreMenuItemClickListener: ContentMenuListener?,
    onMultiContentClickListener: NavigationStepHandler,
    themeProvider: ComposableWrapper
) : CardMultiViewHolder(
    binding.root,
    moreMenuItemClickListener,
    onMultiContentClickListener,
    themeProvider
) {

    fun bind(itemUiState: ItemUiState.CardEighteenItemUiState) {
        bind(binding, itemUiState)
    }

    override fun bind(info: Any?, color: Int) {
    }
}
