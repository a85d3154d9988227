/*
 * Tells DiffUtil that two UiState2 entries are the same item when their ids match, and that their
 * contents are unchanged only when they are equal. An id match with unequal values is therefore
 * treated as an in-place change.
 */
package app.clicks

import androidx.recyclerview.widget.DiffUtil
import ui.state.UiState2

class FeedItemDiffCallback : DiffUtil.ItemCallback<UiState2>() {
    
    override fun areItemsTheSame(oldItem: UiState2, newItem: UiState2): Boolean {
        return equalIds(oldItem, newItem)
    }
    
    override fun areContentsTheSame(oldItem: UiState2, newItem: UiState2): Boolean {
        return equalContent(oldItem, newItem)
    }

    private fun equalContent(oldItem: UiState2, newItem: UiState2): Boolean {
        return oldItem == newItem
    }

    private fun equalIds(oldItem: UiState2, newItem: UiState2): Boolean {
        return oldItem.id == newItem.id
    }
}
