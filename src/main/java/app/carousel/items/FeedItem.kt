/*
 * Adapts a feed entry for the carousel. It also supplies the feed snackbar messages, plus the
 * guest restriction message and icon used with it.
 */
package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class FeedItem(val contentDto: ContentDto) : DownloadState2, DownloadProgressState {

    override fun getAddToLibraryMessage() = R.string.snackbar_success_add_feed_to_library

    /**
     * The guest restriction message and the icon point at source resources, not feed ones.
     */
    override fun getGuestRestrictionMessage() = R.string.guest_restriction_source_message

    override fun getIconRes() = R.drawable.ic_source

    override fun getRemoveFromLibraryMessage() = R.string.snackbar_success_remove_feed_to_library

    /**
     * Casts to FeedDto and throws ClassCastException for other content; parentAlias becomes the
     * header title, images and source are copied across, and no extra is set.
     */
    override fun getMultiContentData() = with(contentDto as FeedDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_feed,
                contentDto = contentDto,
                itemType = ItemType.Feed,
                source = source,
                images = images,
                headerTitle = parentAlias
        )
    }
}
