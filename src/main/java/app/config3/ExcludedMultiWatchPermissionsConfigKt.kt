/*
 * Saves and loads the excluded permission list as one string set.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readExcludedMultiWatchPermissionsConfig(): ExcludedMultiWatchPermissionsConfigDto {
    return ExcludedMultiWatchPermissionsConfigDto(
        permissions = getStringSet("EXCLUDED_MULTI_WATCH_PERMISSIONS_LIST", mutableSetOf())?.toList() ?: emptyList()
    )
}

fun SettingsStore.writeExcludedMultiWatchPermissionsConfig(config: ExcludedMultiWatchPermissionsConfigDto) {
    // Converting to a set drops duplicates and order: [a, a, b] is stored, and later read back, as
    // two entries.
    putStringSet("EXCLUDED_MULTI_WATCH_PERMISSIONS_LIST", config.permissions.toSet())
}
