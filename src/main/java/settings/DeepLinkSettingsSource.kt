package settings

import app.config3.readAppConfig
import app.prefs.SettingsStore

/**
 * The stored settings that decide where a deep link goes.
 */
interface DeepLinkSettingsSource {
    /** The start of the newsletter's tracked links; blank when none is set. */
    val newsletterUrl: String
}

/**
 * Reads them from the app config kept in the settings store.
 */
class StoredDeepLinkSettingsSource(private val settingsStore: SettingsStore) : DeepLinkSettingsSource {
    override val newsletterUrl: String get() = settingsStore.readAppConfig().newsletterUrl
}
