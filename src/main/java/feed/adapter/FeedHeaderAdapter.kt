/*
 * Adapter for the feed header that inflates the menu header layout and creates a
 * FeedHeaderViewHolder for each row, passing on the navigator, the region click listener and the
 * theme provider. BaseFeedHeaderAdapter also receives the theme provider and the navigator.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clicks.BaseFeedHeaderAdapter
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.ui.binding.ItemHeaderMenusBinding
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import content.holder.FeedHeaderViewHolder

class FeedHeaderAdapter(
    private val navigator: ContentClickListener?,
    private val regionClickListener: View.OnClickListener,
    private val themeProvider: ComposableWrapper,
) : BaseFeedHeaderAdapter<FeedDto>(themeProvider, navigator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder{
        val binding  = ItemHeaderMenusBinding.inflate(LayoutInflater.from(parent.context), parent)
        return FeedHeaderViewHolder(binding, themeProvider, navigator, regionClickListener)
    }


}
