package app.di

import app.prefs.SettingsStore
import app.session2.SessionRepository
import app.task.TaskAction
import player3.PlaylistPlayer
import startup.DisconnectTask

/**
 * DisconnectTask gets both auth services, music first then connect; reordering changes the list
 * order it receives, alongside player and settings.
 */
object MultiAuthCollectionFactory : (z00.a_2, w00.a_2) -> TaskAction {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): TaskAction = DisconnectTask(
        authServices = listOf<SessionRepository>(
            scope.c(SessionRepository::class, x00.b_2.b("QUB_MUSIC_AUTH_SERVICE"), null),
            scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
        ),
        playerStateService = scope.c(PlaylistPlayer::class, null, null),
        propertiesService = scope.c(SettingsStore::class, null, null),
    )
}
