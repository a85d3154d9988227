/*
 * Keeps feature flags in SettingsStore as one JSON string under FEATURE_FLAGS_MAP_KEY. Reading
 * parses it with Moshi into a two-level map of booleans, and writing serializes that map back
 * through org.json.
 */
package app.config3

import app.prefs.SettingsStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

fun SettingsStore.readFeatureFlags(): FeatureFlagsConfigDto {
    // An absent key defaults to "{}", so a fresh store reads as an empty map.
    val json = getStringOrNull(
        "FEATURE_FLAGS_MAP_KEY", defaultValue = JSONObject().toString()
    )
    val featureFlagsMap = parseFeatureFlags(json)
    return FeatureFlagsConfigDto(
        featureFlagsMap = featureFlagsMap
    )
}

// Falls back to an empty map when the string is missing or parses to null.
private fun parseFeatureFlags(jsonString: String?): Map<String, Map<String, Boolean>> {
    // Boolean is passed as its boxed class because Java type arguments cannot be primitive.
    val type = Types.newParameterizedType(
        Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType)
    )
    val moshi = Moshi.Builder().build()
    val adapter = moshi.adapter<Map<String, Map<String, Boolean>>>(type)
    // Malformed JSON makes Moshi throw rather than fall back.
    return jsonString?.let { adapter.fromJson(it) } ?: emptyMap()
}

private fun serializeFeatureFlags(value: Map<String, Map<String, Boolean>>): String =
    JSONObject(value).toString()


fun SettingsStore.writeFeatureFlags(dto: FeatureFlagsConfigDto) {
    putString(
        key = "FEATURE_FLAGS_MAP_KEY",
        value = serializeFeatureFlags(dto.featureFlagsMap)
    )
}
