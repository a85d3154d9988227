/*
 * Saves and restores the url and apiKey fields as two string entries, each reading back as empty
 * when absent. The file-private KEY_URL does not clash with the same-named constant in
 * QobuzConfigKt.kt.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readProfileDetailConfig(): ProfileDetailConfigDto {
    return ProfileDetailConfigDto(
        url = getString(KEY_URL, "") ?: "",
        apiKey = getString(KEY_API_KEY, "") ?: ""
    )
}

fun SettingsStore.writeProfileDetailConfig(dto: ProfileDetailConfigDto) {
    putString(KEY_URL, dto.url)
    putString(KEY_API_KEY, dto.apiKey)
}

private const val KEY_URL = "PROFILE_DETAIL_URL"
private const val KEY_API_KEY = "PROFILE_DETAIL_API_KEY"
