package app.di

import app.session2.SessionRepository
import app.task.DeleteProfileUseCase
import player3.PlaylistPlayer
import startup.LogoutTask

/**
 * LogoutTask receives the same two auth services as DisconnectTask, in the same music-then-connect
 * order, but no SettingsStore.
 */
object MultiAuthListFactory : (z00.a_2, w00.a_2) -> DeleteProfileUseCase {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): DeleteProfileUseCase = LogoutTask(
        authServices = listOf<SessionRepository>(
            scope.c(SessionRepository::class, x00.b_2.b("QUB_MUSIC_AUTH_SERVICE"), null),
            scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
        ),
        playerStateService = scope.c(PlaylistPlayer::class, null, null),
    )
}
