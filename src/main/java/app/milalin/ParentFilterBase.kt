package app.milalin

import app.library.LibraryPagingSource
import app.library.LibraryViewModelBase
import app.session2.SessionRepository
import screen.store.ScreenStore

/**
 * Every subclass hands its library paging source, session and screen store to the base.
 */
abstract class ParentFilterBase protected constructor(
    libraryPagingSource: LibraryPagingSource,
    authenticationService: SessionRepository,
    qubNavigationService: ScreenStore?,
) : LibraryViewModelBase(libraryPagingSource, authenticationService, qubNavigationService)
