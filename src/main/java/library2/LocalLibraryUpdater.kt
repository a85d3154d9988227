/*
 * Forwards added audio content to an optional local audio library.
 */
package library2

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import media.library2.AudioLibraryApi
import media.library2.ContentLibraryApi

class LocalLibraryUpdater(
    private val localLibraryProvider: AudioLibraryApi?
) : ContentLibraryApi {

    override suspend fun addContent(contentDto: ContentDto?) {
        // Null or non-audio content is ignored, and nothing happens at all when the provider is
        // null.
        if (contentDto is AudioDto) {
            localLibraryProvider?.addAudio(contentDto)
        }
    }
}
