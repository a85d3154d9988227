/*
 * Fills one menu row from an item, resolving its title string and icon from resource IDs.
 */
package app.moremenu

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMoreMenuBinding as MoreMenuItemBinding
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem

class MoreMenuViewHolder(private val binding: MoreMenuItemBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(moreMenuItem: MoreMenuItem) {
        binding.title.text = binding.root.context.getString(moreMenuItem.titleRes)
        binding.icon.setImageResource(moreMenuItem.iconRes)
        // Keeps the drawable ID on the view, since an ImageView cannot report which resource it
        // shows.
        binding.icon.tag = moreMenuItem.iconRes
    }
}
