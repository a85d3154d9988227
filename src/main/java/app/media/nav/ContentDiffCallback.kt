package app.media.nav

import androidx.recyclerview.widget.DiffUtil
import com.sydarix.qub.common.media.dto.library.ContentDto

class ContentDiffCallback : DiffUtil.ItemCallback<ContentDto>() {

    override fun areItemsTheSame(oldItem: ContentDto, newItem: ContentDto): Boolean =
        areItemsSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: ContentDto, newItem: ContentDto): Boolean =
        areContentsSame(oldItem, newItem)


    private fun areItemsSame(oldItem: ContentDto, newItem: ContentDto): Boolean =
        oldItem.contentId == newItem.contentId


    /**
     * Contents compare by equality of the whole item, so an item whose other fields change under
     * the same id is redrawn.
     */
    private fun areContentsSame(oldItem: ContentDto, newItem: ContentDto): Boolean =
        oldItem == newItem

}
