package app.di

import app.library2.ContentLibrary
import app.usecase.LibraryMembershipUseCase
import favorite.LibraryMembershipAdapter

/**
 * Unlike ConnectSessionFactory, membership here uses the content library alone, without a session.
 */
object SessionWrapperFactory : (z00.a_2, w00.a_2) -> LibraryMembershipUseCase {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): LibraryMembershipUseCase = LibraryMembershipAdapter(
        participantSource = scope.c(ContentLibrary::class, null, null),
    )
}
