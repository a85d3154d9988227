package library.viewall

import app.library.LibraryPagingSource
import app.library.LibraryViewModelBase
import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import screen.store.QubScreen
import screen.store.ScreenStore

/**
 * The library's see-all screen: the saved contents of the given media types, reported as its own
 * screen.
 */
class LibrarySeeAllViewModel(
    libraryPagingSource: LibraryPagingSource,
    sessionRepository: SessionRepository,
    screenStore: ScreenStore,
) : LibraryViewModelBase(libraryPagingSource, sessionRepository, screenStore) {

    fun trackSeeAllScreen(mediaTypes: List<MediaTypeEnum>) {
        pushScreenEvent(
            QubScreen(
                "QUB_SCREEN_LIBRARY_SEE_ALL",
                mapOf("MEDIA_TYPES" to mediaTypes.joinToString(",") { it.value })
            )
        )
    }
}
