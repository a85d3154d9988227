/*
 * Base RecyclerView adapter over item UI states; subclasses create view holders and bind each
 * state through bindItem.
 */
package ui.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.navigation.click.ContentClickListener
import ui.state.ItemUiState
import ui.state.type

abstract class StateListAdapter<T : RecyclerView.ViewHolder>(
    itemUiStates: List<ItemUiState>,
    private var navigator: ContentClickListener?,
    private var lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<T>(){

    open var items : List<ItemUiState> = itemUiStates

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: T, position: Int) = bindItem(viewHolder, items[position], position)

    /**
     * View type is the ordinal of the item's type, so items sharing a type share a view type.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    abstract fun bindItem(viewHolder: T, state: ItemUiState, position: Int)
}
