package app.di

import app.content4.DefaultPlaylistPlayer
import app.prefs.SettingsStore
import app.storage.ListStore
import player3.PlaylistPlayer

/**
 * Provides PlaylistPlayer as DefaultPlaylistPlayer backed by settings and list storage, with no
 * session dependency.
 */
object LibraryCacheSingleton : (z00.a_2, w00.a_2) -> PlaylistPlayer {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): PlaylistPlayer = DefaultPlaylistPlayer(
        settingsStore = scope.c(SettingsStore::class, null, null),
        listStore = scope.c(ListStore::class, null, null),
    )
}
