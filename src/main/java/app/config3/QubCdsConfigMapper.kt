package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readQubCdsConfig(): QubCdsConfigDto {
    return QubCdsConfigDto(
        // A developer URL, when set, takes precedence over the stored CDS URL
        url = getString("QUB_CDS_DEVELOPER_URL", getStringOrNull("QUB_CDS_URL", "")) ?: "",
        apiKey = getStringOrNull("QUB_CDS_API_KEY", "") ?: ""
    )
}

/**
 * Writes only QUB_CDS_URL, so a stored developer URL still wins on read.
 */
fun SettingsStore.writeQubCdsConfig(dto: QubCdsConfigDto) {
    putString("QUB_CDS_URL", dto.url)
    putString("QUB_CDS_API_KEY", dto.apiKey)
}
