/*
 * A ContentAdapter whose mapping always returns null, so the item count stays zero after each
 * setContent; any holder it creates is a PlaceholderViewHolder with nothing bound.
 */
package content.holder

import android.view.ViewGroup
import app.cards2.PlaceholderViewHolder
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder

class SingleContentAdapter : ContentAdapter() {
    override fun mapContent(contentDto: ContentDto?): Any? {
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder = PlaceholderViewHolder(parent)
    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) { /* Nothing to bind */ }
}
