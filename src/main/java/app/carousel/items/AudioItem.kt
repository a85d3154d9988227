/*
 * Adapts an audio entry for carousel display by mapping its fields into MultiContentData. It also
 * supplies the snackbar string resources shown after library, queue and download actions on it.
 */
package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.formatGmtDate
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import util.duration.formatElapsed

class AudioItem(val contentDto: ContentDto) : DownloadState2, DownloadProgressState {

    override fun getAddToLibraryMessage() = R.string.snackbar_success_add_audio_to_library

    override fun getRemoveFromLibraryMessage() = R.string.snackbar_success_remove_audio_from_library

    override fun getQueueMessage() = R.string.audio_added_to_queue

    override fun getDeleteDownloadMessage() = R.string.delete_audio_from_downloads_snackbar_message

    override fun getDownloadMessage() = R.string.snackbar_success_audio_successfully_downloaded

    /**
     * Casts to AudioDto, so a content object of any other type throws ClassCastException here;
     * extra receives the cast object itself.
     */
    override fun getMultiContentData() = with(contentDto as AudioDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = label.orEmpty(),
                thirdLine = "${formatGmtDate(date)} - ${formatElapsed(duration ?: 0L)}",
                placeholderImage = R.drawable.placeholder_podcast,
                contentDto = contentDto,
                extra = this,
                itemType = ItemType.Audio,
                subTitle = showName,
                source = source,
                images = images
        )
    }
}
