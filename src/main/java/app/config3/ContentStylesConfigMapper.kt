/*
 * Stores the content styles map, a two-level string map, as one JSON string under a single store
 * key. Writing serializes the map with org.json, and reading parses it back with a Moshi adapter.
 */
package app.config3

import app.prefs.SettingsStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

// Extension functions for SettingsStore to handle ContentStyles configuration
fun SettingsStore.readContentStylesConfig(): ContentStylesConfigDto {
    // When no value is stored, the fallback is "{}", the empty JSON object, which parses to an
    // empty map.
    val rawJson = getStringOrNull("CONTENT_STYLES_MAP_KEY", JSONObject().toString())
    val map = parseContentStyles(rawJson)
    return ContentStylesConfigDto(contentStylesMap = map)
}

private fun parseContentStyles(jsonString: String?): Map<String, Map<String, String>> {
    val type = Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
    val adapter: JsonAdapter<Map<String, Map<String, String>>> = Moshi.Builder().build().adapter(type)
    if (jsonString == null) return emptyMap()
    // Malformed JSON is not caught here. The JSON literal null makes fromJson return null, which
    // becomes an empty map.
    return adapter.fromJson(jsonString) ?: emptyMap()
}

private fun serializeContentStyles(value: Map<String, Map<String, String>>): String {
    return org.json.JSONObject(value).toString()
}

fun SettingsStore.writeContentStylesConfig(dto: ContentStylesConfigDto) {
    putString("CONTENT_STYLES_MAP_KEY", serializeContentStyles(dto.contentStylesMap))
}
