/*
 * Reads and writes the search URL and API key under two store keys, turning a missing or null
 * stored value into an empty string.
 */
package app.config3

import app.prefs.SettingsStore

// Extension functions for SettingsStore to handle QubSearch configuration
fun SettingsStore.readQubSearchConfig(): QubSearchConfigDto =
    QubSearchConfigDto(
        url = getStringOrNull("QUB_SEARCH_URL", "") ?: "",
        apiKey = getStringOrNull("QUB_SEARCH_API_KEY", "") ?: "",
    )

fun SettingsStore.writeQubSearchConfig(dto: QubSearchConfigDto) {
    putString("QUB_SEARCH_URL", dto.url)
    putString("QUB_SEARCH_API_KEY", dto.apiKey)
}
