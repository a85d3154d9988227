/*
 * Base RecyclerView adapter that holds at most one item, whose value comes from the subclass's
 * mapContent applied to a ContentDto.
 */
package content.holder

import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder

abstract class ContentAdapter: RecyclerView.Adapter<ResourceViewHolder>() {
    companion object

    var content: Any? = null
        private set


    /**
     * Replaces the held value and redraws the whole list; when the mapping returns null the
     * adapter ends up with no rows.
     */
    fun setContent(contentDto: ContentDto?) {
        this.content = mapContent(contentDto)
        notifyDataSetChanged()
    }

    abstract fun mapContent(contentDto: ContentDto?): Any?

    override fun getItemCount(): Int {
        return if (content != null) 1 else 0
    }

}
