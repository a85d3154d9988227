/*
 * Adapter that shows at most one item. setContent passes the DTO through the subclass's mapToItem,
 * stores the mapped result and refreshes the whole list. The item count is one when the mapping is
 * non-null, otherwise zero.
 */
package feedadapter

import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.library.ContentDto

abstract class ContentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    var content: Any? = null
        private set

    abstract fun mapToItem(contentDto: ContentDto?): Any?

    // ------------------
    // from RecyclerView.Adapter
    // ------------------

    override fun getItemCount(): Int {
        return if (content != null) 1 else 0
    }

    fun setContent(dto: ContentDto?) {
        content = mapToItem(dto)
        notifyDataSetChanged()
    }
}
