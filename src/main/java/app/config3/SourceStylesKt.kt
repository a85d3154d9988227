/*
 * Keeps source styles in SettingsStore as one JSON string under SOURCE_STYLES_MAP_KEY.
 * readSourceStyles parses it with Moshi into a two-level string map, and writeSourceStyles
 * serializes the DTO's map back through org.json.
 */
package app.config3

import app.prefs.SettingsStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

// Falls back to an empty map when the string is missing or parses to null.
private fun parseSourceStyles(jsonString: String?): Map<String, Map<String, String>> {
    // Describes Map<String, Map<String, String>> at runtime, since erasure removes the generic
    // type.
    val type = Types.newParameterizedType(
        Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )
    val moshi = Moshi.Builder().build()
    val adapter = moshi.adapter<Map<String, Map<String, String>>>(type)
    // Malformed JSON makes Moshi throw rather than fall back.
    return jsonString?.let { adapter.fromJson(it) } ?: emptyMap()
}

private fun serializeSourceStyles(value: Map<String, Map<String, String>>): String =
    JSONObject(value).toString()


fun SettingsStore.readSourceStyles(): SourceStylesConfigDto {
    // An absent key reads as "{}", which gives an empty map.
    val json = getStringOrNull(
        "SOURCE_STYLES_MAP_KEY", defaultValue = JSONObject().toString()
    )
    val sourceStylesMap = parseSourceStyles(json)
    return SourceStylesConfigDto(
        sourceStylesMap = sourceStylesMap
    )
}

fun SettingsStore.writeSourceStyles(dto: SourceStylesConfigDto) {
    putString(
        key = "SOURCE_STYLES_MAP_KEY",
        value = serializeSourceStyles(dto.sourceStylesMap),
    )
}
