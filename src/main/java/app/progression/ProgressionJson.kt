/*
 * Converts a progression body to JSON and parses one back with Gson; any exception during
 * conversion yields null instead of propagating.
 */
package app.progression

import com.google.gson.Gson
import com.sydarix.qub.common.progression.ProgressionBody

internal fun ProgressionBody.toJson(): String?{
    return try {
        Gson().toJson(this)
    }catch (ignored: Exception) {
        null
    }
}

internal fun parseProgression(sharedPrefString: String): ProgressionBody? {
    return try {
        Gson().fromJson(sharedPrefString, ProgressionBody::class.java)
    }catch (ignored: Exception) {
        null
    }
}
