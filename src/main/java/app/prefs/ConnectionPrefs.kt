/*
 * Stores the connected state as a boolean under "IS_CONNECTED", which reads as false when unset;
 * disconnecting writes false.
 */
package app.prefs

fun SettingsStore.isConnected(): Boolean {
    return getBoolean(key = "IS_CONNECTED", defaultValue = false)
}

fun SettingsStore.setConnected(connected: Boolean) {
    putBoolean(key = "IS_CONNECTED", value = connected)
}

fun SettingsStore.disconnect() {
    setConnected(false)
}
