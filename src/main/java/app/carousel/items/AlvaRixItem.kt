package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * AlvaRix card. Throws ClassCastException unless contentDto is a AlvaRixDto.
 */
class AlvaRixItem(val contentDto: ContentDto) : DownloadState2 {

    override fun getMultiContentData() = with(contentDto as AlvaRixDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_app,
                contentDto = contentDto,
                itemType = ItemType.AlvaRix,
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
