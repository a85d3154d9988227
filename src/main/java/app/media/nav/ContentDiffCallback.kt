package app.media.nav

import androidx.recyclerview.widget.v_2
import com.sydarix.qub.common.media.dto.library.ContentDto

class ContentDiffCallback : v_2<ContentDto>() {

    override fun a(oldItem: ContentDto, newItem: ContentDto): Boolean =
        areItemsSame(oldItem, newItem)

    override fun b(oldItem: ContentDto, newItem: ContentDto): Boolean =
        areContentsSame(oldItem, newItem)


    private fun areItemsSame(oldItem: ContentDto, newItem: ContentDto): Boolean =
        oldItem.contentId == newItem.contentId


    /**
     * Contents compare by contentId only, so an item whose other fields change under the same id
     * is not redrawn.
     */
    private fun areContentsSame(oldItem: ContentDto, newItem: ContentDto): Boolean =
        oldItem.contentId == newItem.contentId

}
