package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Video stream card. Throws ClassCastException unless contentDto is a VideoStreamDto.
 */
class StreamContentItem(val contentDto: ContentDto) : DownloadState2 {

    override fun getMultiContentData() = with(contentDto as VideoStreamDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_video,
                contentDto = contentDto,
                itemType = ItemType.Stream,
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
