package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.LinkPresentationDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Link card. Throws ClassCastException unless contentDto is a LinkPresentationDto.
 */
class LinkItem(val contentDto: ContentDto) : DownloadState2 {

    override fun getMultiContentData() = with(contentDto as LinkPresentationDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_app,
                contentDto = contentDto,
                itemType = ItemType.Link,
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
