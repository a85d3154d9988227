package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Video parent (show) card. Throws ClassCastException unless contentDto is a VideoParentDto.
 */
class VideoParentItem(val contentDto: ContentDto) : DownloadState2 {

    override fun getMultiContentData() = with(contentDto as VideoParentDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_video,
                contentDto = contentDto,
                itemType = ItemType.VideoParent,
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
