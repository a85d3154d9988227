/*
 * Builds the disconnect task from both session repositories, the music one and the connect one,
 * plus the playlist player and the settings store.
 */
package app.di

import app.prefs.SettingsStore
import app.session2.SessionRepository
import app.task.TaskAction
import player3.PlaylistPlayer
import startup.DisconnectTask
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

object MultiAuthCollectionFactory : (Scope, ParametersHolder) -> TaskAction {
    /**
     * The list order is fixed, music first and connect second, so any iteration over
     * authenticationServices inside DisconnectTask sees them in that order.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): TaskAction = DisconnectTask(
        authenticationServices = listOf<SessionRepository>(
            scope.get(SessionRepository::class, named("QUB_MUSIC_AUTH_SERVICE"), null),
            scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
        ),
        playerStateService = scope.get(PlaylistPlayer::class, null, null),
        propertiesService = scope.get(SettingsStore::class, null, null),
    )
}
