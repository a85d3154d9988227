package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Video season card. Throws ClassCastException unless contentDto is a VideoSeasonDto.
 */
class VideoSeasonContentItem(val contentDto: ContentDto) : DownloadState2 {

    override fun getMultiContentData() = with(contentDto as VideoSeasonDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_video,
                contentDto = contentDto,
                itemType = ItemType.VideoSeason,
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
