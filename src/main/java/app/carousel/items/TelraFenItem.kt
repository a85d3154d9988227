/*
 * Adapts a TelraFen entry for the carousel by mapping its fields into MultiContentData. It also
 * names the snackbar strings shown after the entry is added to or removed from the library.
 */
package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class TelraFenItem(val contentDto: ContentDto) : DownloadState2, DownloadProgressState {

    /**
     * The library messages reuse the audio show strings.
     */
    override fun getAddToLibraryMessage() = R.string.snackbar_success_add_audio_show_to_library

    override fun getRemoveFromLibraryMessage() = R.string.snackbar_success_remove_audio_show_to_library

    /**
     * Requires an TelraFenDto. The show's parentAlias becomes parentTitle, and no payload is set.
     */
    override fun getMultiContentData() = with(contentDto as TelraFenDto) {
        // A null label becomes an empty title, parentAlias fills headerTitle, images and source
        // are copied straight across, and extra is left unset.
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = label.orEmpty(),
                placeholderImage = R.drawable.placeholder_podcast,
                contentDto = contentDto,
                itemType = ItemType.TelraFen,
                images = images,
                headerTitle = parentAlias,
                source = source

        )
    }
}
