/*
 * Answers DeleteProfileUseCase with a LogoutTask that holds both named session repositories and
 * the playlist player.
 */
package app.di

import app.session2.SessionRepository
import app.task.DeleteProfileUseCase
import player3.PlaylistPlayer
import startup.LogoutTask
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

object MultiAuthListFactory : (Scope, ParametersHolder) -> DeleteProfileUseCase {
    /**
     * Unlike the disconnect wiring, no settings store is passed here. The list holds the music
     * repository first and the connect repository second.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): DeleteProfileUseCase = LogoutTask(
        authenticationServices = listOf<SessionRepository>(
            scope.get(SessionRepository::class, named("QUB_MUSIC_AUTH_SERVICE"), null),
            scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
        ),
        playerStateService = scope.get(PlaylistPlayer::class, null, null),
    )
}
