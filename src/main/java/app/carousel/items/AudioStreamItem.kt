/*
 * Adapts an audio stream entry for carousel display, using the podcast placeholder and carrying
 * the cast stream object as extra.
 */
package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class AudioStreamItem(val contentDto: ContentDto) : DownloadState2 {
    /**
     * Casts to AudioStreamDto, so other content types throw ClassCastException; a null label gives
     * an empty title instead of a failure, and images and source are copied across unchanged.
     */
    override fun getMultiContentData() = with(contentDto as AudioStreamDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = label.orEmpty(),
                placeholderImage = R.drawable.placeholder_podcast,
                contentDto = contentDto,
                extra = this,
                itemType = ItemType.AudioStream,
                source = source,
                images = images
        )
    }
}
