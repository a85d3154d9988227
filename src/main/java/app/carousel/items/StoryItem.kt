package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Story card; supplies the snackbar messages for library actions. Throws ClassCastException unless contentDto is a StoryDto.
 */
class StoryItem(val contentDto: ContentDto) : DownloadState2, DownloadProgressState {

    override fun getAddToLibraryMessage() = R.string.snackbar_success_add_story_to_library

    override fun getRemoveFromLibraryMessage() = R.string.snackbar_success_remove_story_from_library

    override fun getMultiContentData() = with(contentDto as StoryDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                placeholderImage = R.drawable.placeholder_story,
                contentDto = contentDto,
                itemType = ItemType.Story,
                images = images,
                headerTitle = parentAlias,
                source = source
        )
    }
}
