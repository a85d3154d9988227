/*
 * Flattens socket event arguments into one ordered map.
 */
package socket.client

import logging.LoggerService
import org.json.JSONObject

object EventArgsMapper {
    fun toMap(arrayItems: Array<Any?>, loggerService: LoggerService): Map<Any, Any?> {
        val m: MutableMap<Any, Any?> = LinkedHashMap()
        try {
            // Only JSONObject arguments contribute, and for a repeated key a later object's value
            // replaces the earlier one.
            arrayItems
                .filterIsInstance<JSONObject>()
                .forEach { data ->
                    for (key in data.keys()) {
                        m[key] = data.get(key)
                    }
                }
        } catch (e: Exception) {
            // The error is logged, and the entries gathered before it are still returned.
            loggerService.logError(e)
        }
        return m
    }
}
