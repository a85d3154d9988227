/*
 * Adds navigation to the library screen for one content family.
 */
package app.library

import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import screen.store.QubScreen
import screen.store.ScreenStore

open class LibraryNavigationViewModel(
    libraryPagingSource: LibraryPagingSource,
    authenticationService: SessionRepository,
    qubNavigationService: ScreenStore
) : LibraryViewModelBase(libraryPagingSource, authenticationService, qubNavigationService) {

    open fun openFamilyScreen(
        familyType: FamilyTypeEnum
    ) {
        // Pushes a screen event keyed QUB_SCREEN_LIBRARY whose only argument, FAMILY_TYPE, carries
        // the enum's value field rather than its name.
        pushScreenEvent(
            QubScreen(
                "QUB_SCREEN_LIBRARY", mapOf(
                    "FAMILY_TYPE" to familyType.value
                )
            )
        )
    }
}
