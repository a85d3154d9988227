/*
 * Feeds a RecyclerView with more-menu rows. It inflates item_more_menu for each row, binds the
 * item at that position and forwards taps to the listener. The list starts as maxNumberOfItems
 * default entries, and setItems swaps in a whole new list.
 */
package app.moremenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMoreMenuBinding
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import com.nurun.tva_sports.R

class MoreMenuAdapter(
    private val context: Context?,
    maxNumberOfItems: Int,
    private val moreMenuItemOnClickListener: MoreMenuItemListener
) : RecyclerView.Adapter<MoreMenuViewHolder>() {

    /**
     * Pre-filled with default entries, so 4 gives four rows until setItems replaces them.
     */
    private var items: List<MoreMenuItem> = ArrayList<MoreMenuItem>(maxNumberOfItems).apply {
        for (i in 0 until maxNumberOfItems) {
            this.add(MoreMenuDefaults.createMoreMenuItem())
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MoreMenuViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // Set on every bind, so a recycled row reports the item it now shows, not an earlier one.
        holder.itemView.setOnClickListener {
            moreMenuItemOnClickListener.onMenuItemSelected(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreMenuViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_more_menu, parent, false)
        val binding = ItemMoreMenuBinding.bind(itemView)
        return MoreMenuViewHolder(binding)
    }

    /**
     * Keeps the caller's list reference and redraws every row, since no diff is computed.
     */
    fun setItems(items: List<MoreMenuItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
