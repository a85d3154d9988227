package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import app.navigation.click.toItemType

/**
 * Reference card; its item type follows the typology of what it references. Throws
 * ClassCastException unless contentDto is a ReferenceDto.
 */
class ReferenceItem(val contentDto: ContentDto) : DownloadState2 {

    override fun getMultiContentData() = with(contentDto as ReferenceDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_source,
                contentDto = contentDto,
                itemType = typology.toItemType(),
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
