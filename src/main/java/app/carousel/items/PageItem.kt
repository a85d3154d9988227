package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Page card. Throws ClassCastException unless contentDto is a PageDto.
 */
class PageItem(val contentDto: ContentDto) : DownloadState2 {

    override fun getMultiContentData() = with(contentDto as PageDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_page,
                contentDto = contentDto,
                itemType = ItemType.Page,
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
