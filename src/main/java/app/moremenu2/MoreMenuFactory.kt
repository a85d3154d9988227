package app.moremenu2

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow

// Creates the more menu items for a content
interface MoreMenuFactory {
    /**
     * Returns a flow, so item lists can be built from suspending lookups before they are emitted.
     */
    fun createMenu(contentDto: ContentDto, parentDto: ContentDto?, isLite: Boolean): Flow<List<MoreMenuItem>>
}
