/*
 * Implements ConfigContract over a SettingsStore, keeping an index that starts at -1.
 */
package app.config

import app.prefs.SettingsStore

class ConfigHolder(
    private val propertiesService: SettingsStore
) : ConfigContract {

    private var currentIndex: Int = -1
}
