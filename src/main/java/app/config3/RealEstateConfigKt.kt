/*
 * Maps the real-estate URL to one string key; a missing value reads as empty.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readRealEstateConfig(): RealEstateConfigDto =
    RealEstateConfigDto(
        url = getString("REAL_ESTATE_URL", "") ?: ""
    )

fun SettingsStore.writeRealEstateConfig(dto: RealEstateConfigDto) {
    putString("REAL_ESTATE_URL", dto.url)
}
