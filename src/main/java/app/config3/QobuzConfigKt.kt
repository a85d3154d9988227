/*
 * Writes the two settings to their own string entries and reads them back. Absent entries read as
 * empty, so isComplete then returns false.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readQobuzConfig(): QobuzConfigDto {
    return QobuzConfigDto(
        appSecret = getString(KEY_APP_SECRET, "") ?: "",
        url = getString(KEY_URL, "") ?: ""
    )
}

fun SettingsStore.writeQobuzConfig(dto: QobuzConfigDto) {
    putString(KEY_APP_SECRET, dto.appSecret)
    putString(KEY_URL, dto.url)
}

private const val KEY_APP_SECRET = "QOBUZ_APP_SECRET"
private const val KEY_URL = "QOBUZ_URL"
