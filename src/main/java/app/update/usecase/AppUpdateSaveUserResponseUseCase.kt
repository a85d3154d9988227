package app.update.usecase

import app.prefs.SettingsStore

/**
 * Keeps the suggested version the user answered, so that suggestion is not put to them again.
 */
class AppUpdateSaveUserResponseUseCase(private val propertiesService: SettingsStore) {

    operator fun invoke(suggestedAppVersion: String) {
        propertiesService.putString(APP_UPDATE_USER_RESPONSE, suggestedAppVersion)
    }

    companion object {
        const val APP_UPDATE_USER_RESPONSE = "APP_UPDATE_USER_RESPONSE"
    }
}
