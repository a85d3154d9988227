/*
 * Single-item adapter whose mapping always returns null, so getItemCount stays zero after any
 * setContent. It creates placeholder holders, and binding does nothing.
 */
package feedadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards2.PlaceholderViewHolder
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder

class FeedAdapter : ContentListAdapter() {

    override fun mapToItem(contentDto: ContentDto?): Any? {
        return null
    }

    fun bindFeedHolder(holder: ResourceViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        return PlaceholderViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for holders made by onCreateViewHolder above, which returns a
        // ResourceViewHolder.
        bindFeedHolder(holder as ResourceViewHolder, position)
    }
}
