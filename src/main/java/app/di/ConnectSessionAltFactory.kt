package app.di

import app.library2.ContentLibrary
import app.session2.SessionRepository
import app.usecase.FavoriteStateUseCase
import favorite.GetStateFavoriteUseCase

/**
 * Takes the same inputs as ConnectSessionFactory but yields GetStateFavoriteUseCase, so both read
 * the same library and connect session.
 */
object ConnectSessionAltFactory : (z00.a_2, w00.a_2) -> FavoriteStateUseCase {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): FavoriteStateUseCase = GetStateFavoriteUseCase(
        participantSource = scope.c(ContentLibrary::class, null, null),
        connectSessionTracker = scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
