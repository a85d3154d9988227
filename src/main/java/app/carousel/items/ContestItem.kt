/*
 * Adapts a contest entry for the carousel using only its id, title, slug and the contest item
 * type.
 */
package app.carousel.items

import com.sydarix.qub.common.media.dto.ContestDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class ContestItem(val contentDto: ContentDto) : DownloadState2 {
    /**
     * Casts to ContestDto; no placeholder, images, source or content object are set, so those keep
     * the defaults of MultiContentData.
     */
    override fun getMultiContentData() = with(contentDto as ContestDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                title = title,
                slug = slug,
                itemType = ItemType.Contest
        )
    }
}
