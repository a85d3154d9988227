/*
 * Creates the BrowseStateService by resolving the settings store and Clock2 and passing them to
 * DefaultBrowseStateService in that order.
 */
package app.di

import browse.DefaultBrowseStateService
import browse.BrowseStateService
import org.koin.core.parameter.ParametersHolder
import app.prefs.SettingsStore
import org.koin.core.scope.Scope
import time.Clock2

internal val DualDependencySingletonDefinition: Scope.(ParametersHolder) -> BrowseStateService = {
    val settingsStore = get<SettingsStore>(SettingsStore::class, null, null)
    val clock = get<Clock2>(Clock2::class, null, null)
    DefaultBrowseStateService(settingsStore, clock)
}
