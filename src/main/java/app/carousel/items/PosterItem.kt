package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Poster card. Throws ClassCastException unless contentDto is a PosterDto.
 */
class PosterItem(val contentDto: ContentDto) : DownloadState2 {

    override fun getMultiContentData() = with(contentDto as PosterDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_poster,
                contentDto = contentDto,
                itemType = ItemType.Poster,
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
