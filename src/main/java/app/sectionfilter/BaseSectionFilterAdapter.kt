/*
 * Shows filters as card rows with one highlighted at a time. Subclasses give each filter's title
 * resource. A tap records the card's position, tells the listener and rebinds all rows so the
 * highlight moves.
 */
package app.sectionfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards2.CardFourViewHolder
import app.typography.ComposableWrapper
import app.ui.binding.CardFourBinding

abstract class BaseSectionFilterAdapter<T>(
    private var filterListener: SectionFilterListener<T>,
    private val items: List<T>,
    private val themeProvider: ComposableWrapper
) : RecyclerView.Adapter<CardFourViewHolder>() {

    /**
     * Highlighted row; the start value 0 selects the first filter before any tap.
     */
    private var selectedPosition = 0

    override fun getItemCount() = items.size

    open fun bindFilterItem(viewHolder: CardFourViewHolder, position: Int) {
        with(viewHolder) {
            // The tap saves the holder's current position but reports the item bound here;
            // notifyDataSetChanged redraws every card so the old highlight clears.
            bind(
                itemTitle = itemView.resolveItemTitle(items[position]),
                showIcon = true,
                isSelected = selectedPosition == position,
                isDimmed = true,
                onAction = {
                    selectedPosition = viewHolder.absoluteAdapterPosition
                    filterListener.onFilterSelected(items[position])
                    notifyDataSetChanged()
                }
            )
        }
    }

    /**
     * Must return a string resource id, because resolveItemTitle passes it to getString.
     */
    abstract fun getTitleResId(itemView: View, sectionFilter: T): Int

    private fun View.resolveItemTitle(sectionFilter: T): String {
        return context.resources.getString(getTitleResId(this, sectionFilter))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardFourViewHolder {
        val cardFourBinding = CardFourBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
        )
        // Each holder gets the shared theme provider.
        return CardFourViewHolder(binding = cardFourBinding, themeProvider = themeProvider)
    }

    override fun onBindViewHolder(
        holder: CardFourViewHolder,
        position: Int
    ) {
        bindFilterItem(holder, position)
    }
}
