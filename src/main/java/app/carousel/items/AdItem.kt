/*
 * Wraps a content entry as a carousel ad. The item has no id, slug or title of its own. It carries
 * only the ad item type, the app placeholder and the raw content as extra.
 */
package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class AdItem(val contentDto: ContentDto) : DownloadState2 {
    override fun getMultiContentData() = MultiContentData(
            id = "",
            idQobuz = "",
            slug = "",
            title = "",
            itemType = ItemType.Ad,
            placeholderImage = R.drawable.placeholder_app,
            extra = contentDto
    )

}
