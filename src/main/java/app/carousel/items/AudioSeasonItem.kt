/*
 * Adapts an audio season entry for the carousel and labels it with its season number.
 */
package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class AudioSeasonItem(val contentDto: ContentDto) : DownloadState2 {

    /**
     * Casts to AudioSeasonDto and throws ClassCastException for other content; unlike the other
     * audio items it sets no extra or images.
     */
    override fun getMultiContentData() = with(contentDto as AudioSeasonDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug.orEmpty(),
                title = seasonNumber.toString(),
                placeholderImage = R.drawable.placeholder_podcast,
                contentDto = contentDto,
                itemType = ItemType.AudioSeason,
                source = source
        )
    }
}
