/*
 * Wraps a SettingsStore in a private property and declares no members.
 */
package app.ui.utils

import app.prefs.SettingsStore

class PropertiesHolder(private val propertiesService: SettingsStore) {

}
