/*
 * Binds a MenuSection into a header row: the title goes to a text view and the menu items go to a
 * nested HeaderContentAdapter created on first bind. Clicks on nested items are turned into a
 * content presentation and passed to the navigator with the item type's ordinal. clearAdapter
 * detaches the nested adapter, so the next bind builds a new one. The region label is handled by
 * RegionViewHolder.
 */
package content.holder

import android.view.View
import android.widget.TextView
import app.clicks.ContentItemClickListener
import app.clicks.HeaderContentAdapter
import app.multicontent.toContentPresentation
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.ui.binding.ItemHeaderMenusBinding
import com.sydarix.qub.common.media.dto.MenuItemDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.bindText

class FeedHeaderViewHolder(binding: ItemHeaderMenusBinding, private val themeProvider: ComposableWrapper, val navigator: ContentClickListener? = null,  regionClickListener: View.OnClickListener? = null) :
    RegionViewHolder(binding.root, regionClickListener) {

    private val recyclerView = binding.recyclerView
    override val regionTextView: TextView = binding.regionTextView
    private val titleTextView = binding.titleTextView
    /**
     * The nested adapter is created only once per holder; later binds reuse it and only swap its
     * items.
     */
    private fun setupRecycler() {
        if(recyclerView.adapter == null) {
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = HeaderContentAdapter(createItemCallback(), themeProvider = themeProvider)
        }
    }

    private fun createItemCallback(): ContentItemClickListener = object : ContentItemClickListener{
        override fun onContentClicked(contentDto: ContentDto) {
            val presentation = contentDto.toContentPresentation()
            // Clicks are dropped when there is no presentation or its data has no item type, so the navigator
            // is never called with null.
            presentation?.getMultiContentData()?.let { data ->
                data.itemType?.let { navigator?.onItemClicked(it.ordinal, data) }
            }

        }
    }

    override fun bind(data: Any?, position: Int) {
        // Data that is null or not a MenuSection gives a null title and an empty item list, so the
        // previous row's items are replaced rather than left showing.
        val menuSection = data as? MenuSection
        val items: List<MenuItemDto> = menuSection?.menuItems ?: emptyList()
        titleTextView.bindText(menuSection?.title)
        setupRecycler()
        // A safe cast is used, so an adapter of any other type is left untouched and gets no
        // items.
        val adapter: HeaderContentAdapter? = recyclerView.adapter as? HeaderContentAdapter
        adapter?.setItems(items)
    }

    /**
     * After this, the next bind goes through setupRecycler again and creates a fresh adapter with
     * a new click callback.
     */
    fun clearAdapter() {
        recyclerView.adapter = null
    }
}
