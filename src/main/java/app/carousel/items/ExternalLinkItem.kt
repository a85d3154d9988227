/*
 * Adapts an external link entry for the carousel, exposing its description, its call-to-action
 * text and its target url.
 */
package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class ExternalLinkItem(val contentDto: ContentDto) : DownloadState2 {
    /**
     * Casts to ExternalLinkPresentationDto and throws ClassCastException for other content; the
     * url is passed as extra, a null label becomes an empty title, and parentAlias fills the
     * header title.
     */
    override fun getMultiContentData() = with(contentDto as ExternalLinkPresentationDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = label.orEmpty(),
                subTitle = description,
                cta = callToActionMessage,
                placeholderImage = R.drawable.placeholder_external_link,
                contentDto = contentDto,
                itemType = ItemType.ExternalLink,
                images = images,
                headerTitle = parentAlias,
                extra = url,
                source = source
        )
    }
}
