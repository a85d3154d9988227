/*
 * Saves the logo base URL under LOGOS_BASE_URL and reads it back, null becoming empty.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.getLogoConfig(): LogoConfigDto {
    val baseUrl = getStringOrNull("LOGOS_BASE_URL", "")
    return LogoConfigDto(baseUrl ?: "")
}

fun SettingsStore.setLogoConfig(dto: LogoConfigDto) {
    putString("LOGOS_BASE_URL", dto.baseUrl)
}
