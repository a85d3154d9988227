/*
 * Converts between flat JSON objects and string maps; a null input parses to an empty map.
 */
package app.config3

import org.json.JSONObject

fun parseStringMap(jsonString: String?): Map<String, String> {
    val result = HashMap<String, String>()
    if (jsonString != null) {
        val jsonObject = JSONObject(jsonString)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // A non-string value, such as a number, fails this cast with ClassCastException.
            result[key] = jsonObject.get(key) as String
        }
    }
    return result
}

fun toJsonString(value: Map<String, String>): String {
    return JSONObject(value).toString()
}
