/*
 * Saves the user URL under USER_URL and reads it back, null becoming empty.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.getUserConfig(): UserConfigDto {
    val url = getStringOrNull("USER_URL", "")

    return UserConfigDto(url ?: "")
}

fun SettingsStore.setUserConfig(dto: UserConfigDto) {
    putString("USER_URL", dto.url)
}
