/*
 * Builds the playlist player from the settings store and the list store, both resolved without a
 * qualifier from the Koin scope.
 */
package app.di

import app.content4.DefaultPlaylistPlayer
import app.prefs.SettingsStore
import app.storage.ListStore
import player3.PlaylistPlayer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LibraryCacheSingleton : (Scope, ParametersHolder) -> PlaylistPlayer {
    /**
     * DefaultPlaylistPlayer receives only these two stores; nothing from the injected parameters
     * reaches it.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): PlaylistPlayer = DefaultPlaylistPlayer(
        settingsStore = scope.get(SettingsStore::class, null, null),
        listStore = scope.get(ListStore::class, null, null),
    )
}
