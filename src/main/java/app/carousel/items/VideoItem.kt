package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Video (episode) card; supplies the snackbar messages for library actions. Throws ClassCastException unless contentDto is a VideoDto.
 */
class VideoItem(val contentDto: ContentDto) : DownloadState2, DownloadProgressState {

    override fun getAddToLibraryMessage() = R.string.snackbar_success_add_video_to_library

    override fun getRemoveFromLibraryMessage() = R.string.snackbar_success_remove_video_from_library

    override fun getMultiContentData() = with(contentDto as VideoDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_video,
                contentDto = contentDto,
                itemType = ItemType.Episode,
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
