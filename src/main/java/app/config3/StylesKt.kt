/*
 * Keeps styles in SettingsStore as one JSON string under STYLES_MAP_KEY, parsed with Moshi on read
 * and serialized through org.json on write. For example, {"button":{"color":"red"}} round-trips to
 * the same map.
 */
package app.config3

import app.prefs.SettingsStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

// Falls back to an empty map when the string is missing or parses to null.
private fun parseStyles(jsonString: String?): Map<String, Map<String, String>> {
    // Builds the runtime type for the nested map, which erasure hides from Moshi.
    val type = Types.newParameterizedType(
        Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )
    val moshi = Moshi.Builder().build()
    val adapter = moshi.adapter<Map<String, Map<String, String>>>(type)
    return jsonString?.let { adapter.fromJson(it) } ?: emptyMap()
}

private fun serializeStyles(value: Map<String, Map<String, String>>): String =
    JSONObject(value).toString()


fun SettingsStore.readStyles(): StylesConfigDto {
    // An absent key reads as "{}", which gives an empty map.
    val json = getStringOrNull(
        key = "STYLES_MAP_KEY", defaultValue = JSONObject().toString()
    )
    val stylesMap = parseStyles(json)
    return StylesConfigDto(
        stylesMap = stylesMap
    )
}

fun SettingsStore.writeStyles(dto: StylesConfigDto) {
    putString(key = "STYLES_MAP_KEY", value = serializeStyles(dto.stylesMap))
}
