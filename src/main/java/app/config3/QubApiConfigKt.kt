/*
 * Stores the two service URLs as separate string entries and reads them back, empty when absent. A
 * store where nothing was written therefore produces a DTO whose isComplete is false, and writing
 * only one URL still leaves it false.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readQubApiConfig(): QubApiConfigDto {
    return QubApiConfigDto(
        libraryServiceUrl = getString(KEY_LIBRARY_SERVICE_URL, "") ?: "",
        progressServiceUrl = getString(KEY_PROGRESS_SERVICE_URL, "") ?: ""
    )
}

fun SettingsStore.writeQubApiConfig(dto: QubApiConfigDto) {
    putString(KEY_LIBRARY_SERVICE_URL, dto.libraryServiceUrl)
    putString(KEY_PROGRESS_SERVICE_URL, dto.progressServiceUrl)
}

private const val KEY_LIBRARY_SERVICE_URL = "QUB_API_LIBRARY_SERVICE_URL"
private const val KEY_PROGRESS_SERVICE_URL = "QUB_API_PROGRESS_SERVICE_URL"
