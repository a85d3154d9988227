/*
 * Adapts a page's header into a menu-section row. mapContent turns a PageDto that has a header
 * into a MenuSection. onCreateViewHolder builds a FeedHeaderViewHolder from the header-menu
 * binding for every view type. onBindViewHolder hands that holder the adapter's content, and
 * onViewRecycled clears it.
 */
package app.content.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.ui.binding.ItemHeaderMenusBinding
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import content.holder.ContentAdapter
import content.holder.FeedHeaderViewHolder
import content.holder.MenuSection

class PageContentAdapter(
    private val themeProvider: ComposableWrapper,
    private val navigator: ContentClickListener?
) : ContentAdapter() {

    /**
     * Returns null when the input is not a PageDto or the page has no header, so only pages with a
     * header produce a MenuSection.
     */
    override fun mapContent(contentDto: ContentDto?): Any? {
        // if the page has a header build the menu section
        return (contentDto as? PageDto)?.run {
            this.header?.let { header -> MenuSection(header.menuItems, headerTitle) }
        }
    }

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        (holder as? FeedHeaderViewHolder)?.bind(content, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        val headerViewBinding =
            ItemHeaderMenusBinding.inflate(LayoutInflater.from(parent.context), parent)
        return FeedHeaderViewHolder(headerViewBinding, themeProvider, navigator)
    }

    /**
     * The as? cast passes over holders of any other type, the same as in onBindViewHolder.
     */
    override fun onViewRecycled(holder: ResourceViewHolder) {
        (holder as? FeedHeaderViewHolder)?.clearAdapter()
    }
}
