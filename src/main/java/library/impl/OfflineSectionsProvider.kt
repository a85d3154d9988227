/*
 * Provides library sections from a fixed list of headers, each pairing a literal French display
 * label with a typology.
 */
package library.impl

import app.content2.LibrarySectionsProvider
import app.content3.ContentHeader
import com.sydarix.qub.common.media.dto.TypologyEnum

class OfflineSectionsProvider : LibrarySectionsProvider {
    /**
     * Six fixed entries, each typology appearing once.
     */
    private val defaultSections = listOf(
        ContentHeader("Sources suivies", TypologyEnum.FEED),
        ContentHeader("Articles", TypologyEnum.STORY),
        ContentHeader("Contenus vidéo", TypologyEnum.VIDEO_PARENT),
        ContentHeader("Épisodes", TypologyEnum.VIDEO),
        ContentHeader("Balados", TypologyEnum.AUDIO_SHOW),
        ContentHeader("Épisodes balados", TypologyEnum.AUDIO),
    )
}
