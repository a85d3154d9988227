/*
 * Saves socket settings to SettingsStore as three strings and reads them back into a
 * SocketConfigDto, keeping the channel map as JSON.
 */
package app.config3

import app.prefs.SettingsStore
import org.json.JSONObject

fun SettingsStore.readSocketConfig(): SocketConfigDto {
    // A missing or null URL or token path becomes an empty string.
    val socketUrl = getStringOrNull(key = "SOCKET_URL", defaultValue = "") ?: ""
    val socketTokenPath =
        getStringOrNull(key = "SOCKET_TOKEN_PATH", defaultValue = "") ?: ""
    // A missing channel entry defaults to "{}" before parseStringMap.
    val appChannels = getStringOrNull(
        key = "SOCKET_APP_CHANNELS", defaultValue = JSONObject().toString()
    )
    return SocketConfigDto(
        url = socketUrl,
        tokenPath = socketTokenPath,
        appChannels = parseStringMap(appChannels)
    )
}

fun SettingsStore.writeSocketConfig(dto: SocketConfigDto) {
    putString(key = "SOCKET_URL", value = dto.url)
    putString(key = "SOCKET_TOKEN_PATH", value = dto.tokenPath)
    putString(
        key = "SOCKET_APP_CHANNELS", value = toJsonString(dto.appChannels)
    )
}
