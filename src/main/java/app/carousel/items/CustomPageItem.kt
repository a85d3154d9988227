/*
 * Adapts a custom page entry for the carousel and keeps its title empty.
 */
package app.carousel.items

import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class CustomPageItem(val contentDto: ContentDto) : DownloadState2 {
    /**
     * Casts to CustomPageDto and throws ClassCastException for other content; the page's customId
     * travels as extra, not the page object itself.
     */
    override fun getMultiContentData() = with(contentDto as CustomPageDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = "",
                contentDto = contentDto,
                itemType = ItemType.CustomPage,
                extra = customId,
                source = source
        )
    }
}
