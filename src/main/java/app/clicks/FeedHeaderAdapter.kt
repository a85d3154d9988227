/*
 * Feed header adapter for plain FeedDto items. It inherits mapping, binding and recycling from
 * BaseFeedHeaderAdapter and only creates the view holder: it inflates the header-menus layout into
 * a FeedHeaderViewHolder that receives the same theme provider and click navigator this adapter
 * was built with.
 */
package app.clicks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.ui.binding.ItemHeaderMenusBinding
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import content.holder.FeedHeaderViewHolder

/**
 *  Adapter for Feed headers with menu items
 */
class FeedHeaderAdapter(
    private val themeProvider: ComposableWrapper,
    private val navigator: ContentClickListener?
) : BaseFeedHeaderAdapter<FeedDto>(themeProvider, navigator) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        val binding = ItemHeaderMenusBinding.inflate(LayoutInflater.from(parent.context), parent)
        return FeedHeaderViewHolder(binding, themeProvider, navigator)
    }
}
