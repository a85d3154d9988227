package app.clicks

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.typography.ComposableWrapper
import app.ui.binding.ComposeContainerBinding
import com.sydarix.qub.common.media.dto.MenuItemDto

/**
 * The menu items of a feed header, one button each, titled with the item's entity. A tap hands
 * that entity to [listener]; an item without an entity has nothing to open and stays disabled.
 */
class HeaderContentAdapter(
    private val listener: ContentItemClickListener,
    private val themeProvider: ComposableWrapper
) : RecyclerView.Adapter<HeaderContentAdapter.MenuItemViewHolder>() {

    private var items: List<MenuItemDto> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<MenuItemDto>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuItemViewHolder(ComposeContainerBinding(ComposeView(parent.context)))

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class MenuItemViewHolder(private val binding: ComposeContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MenuItemDto) {
            val entity = item.entity
            binding.root.setContent {
                themeProvider.Render {
                    Button(onClick = { entity?.let { listener.onContentClicked(it) } }, enabled = entity != null) {
                        Text(text = entity?.title.orEmpty())
                    }
                }
            }
        }
    }
}
