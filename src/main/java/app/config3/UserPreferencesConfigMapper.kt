/*
 * Reads and writes the URL under USER_PREFERENCES_URL, so a missing or null entry reads as empty.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readUserPreferencesConfig() = UserPreferencesConfigDto(
    url = getStringOrNull("USER_PREFERENCES_URL", "") ?: "",
)

fun SettingsStore.writeUserPreferencesConfig(dto: UserPreferencesConfigDto) {
    putString("USER_PREFERENCES_URL", dto.url)
}
