/*
 * Adapts a channel entry for the carousel with the channel placeholder image.
 */
package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class ChannelItem(val contentDto: ContentDto) : DownloadState2 {
    /**
     * Casts to ChannelDto and throws ClassCastException for other content; the channel's
     * parentAlias becomes the header title, images and source are copied across, and no extra is
     * set.
     */
    override fun getMultiContentData() = with(contentDto as ChannelDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_channel,
                contentDto = contentDto,
                itemType = ItemType.Channel,
                source = source,
                images = images,
                headerTitle = parentAlias
        )
    }
}
