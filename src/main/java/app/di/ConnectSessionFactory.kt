package app.di

import app.library2.ContentLibrary
import app.session2.SessionRepository
import app.usecase.AddToLibraryUseCase
import favorite.LibraryMembershipCheck

/**
 * Backs AddToLibraryUseCase with LibraryMembershipCheck over the content library and the connect
 * session repository.
 */
object ConnectSessionFactory : (z00.a_2, w00.a_2) -> AddToLibraryUseCase {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): AddToLibraryUseCase = LibraryMembershipCheck(
        participantSource = scope.c(ContentLibrary::class, null, null),
        connectSessionTracker = scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
