package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.TelneVexDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * TelneVex card. Throws ClassCastException unless contentDto is a TelneVexDto.
 */
class TelneVexItem(val contentDto: ContentDto) : DownloadState2 {

    override fun getMultiContentData() = with(contentDto as TelneVexDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_app,
                contentDto = contentDto,
                itemType = ItemType.TelneVex,
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
