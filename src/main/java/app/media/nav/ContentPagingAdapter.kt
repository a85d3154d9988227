/*
 * Base paging adapter for ContentDto rows that diffs items through ContentDiffCallback and can
 * remove items by content id.
 */
package app.media.nav

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.paging.LoadStateListener
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.LoadStateAdapter
import com.sydarix.qub.toolbox.ResourceViewHolder

abstract class ContentPagingAdapter(context: Context?, loadStateListener: LoadStateListener) : LoadStateAdapter<ContentDto, ResourceViewHolder>(context, loadStateListener, ContentDiffCallback()) {

    private class ContentIdPredicate(private val contentId: String?) : (ContentDto?) -> Boolean {
        override fun invoke(content: ContentDto?): Boolean {
            return content?.contentId == contentId
        }
    }

    /**
     * Copies the current snapshot, drops every entry whose contentId equals id, and resubmits the
     * list; a null id removes null entries and items with a null contentId.
     */
    fun removeItemById(lifecycle: Lifecycle, id: String?) {
        snapshot().items.toMutableList().also {
            it.removeIf(ContentIdPredicate(id))
            submitData(lifecycle, it)
        }
    }

}
