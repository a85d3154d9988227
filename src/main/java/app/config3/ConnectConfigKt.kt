package app.config3

import app.prefs.SettingsStore

// -----------------------------------------------------------------------
//  PERSISTENCE MAPPING
//  Conversions between SettingsStore and QubMobileConfigDto
// -----------------------------------------------------------------------

/**
 * Reads the persisted [QubMobileConfigDto] from the store.
 * Prefers the developer URL over the regular one; missing values become empty strings.
 */
fun SettingsStore.toApiConfig() = QubMobileConfigDto(
    url = getString("QUB_MOBILE_DEVELOPER_URL", getStringOrNull("QUB_MOBILE_URL", "")) ?: "",
    apiKey = getStringOrNull("x-api-key", "") ?: ""
)

/**
 * Persists [config] fields to the store.
 */
fun SettingsStore.saveApiConfig(config: QubMobileConfigDto) {
    // Only the regular URL is written. A stored developer URL is left as is and still takes
    // precedence when toApiConfig reads the config back.
    putString("QUB_MOBILE_URL", config.url)
    putString("x-api-key", config.apiKey)
}
