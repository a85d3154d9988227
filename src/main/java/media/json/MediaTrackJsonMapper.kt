/*
 * Copies a video metadata event's properties into a JSONObject, wrapping nested maps as JSON
 * objects.
 */
package media.json

import org.json.JSONObject
import media.VideoMetadataEvent

object MediaTrackJsonMapper {
    
    fun toJson(mediaTrack: VideoMetadataEvent): JSONObject {
        val dataJSON = JSONObject()
        mediaTrack.properties.forEach { (key, value) ->
            if (value is Map<*, *>) {
                // If wrapping a map throws, only that key is dropped; the other properties are
                // still copied.
                try {
                    dataJSON.put(key, JSONObject(value))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                dataJSON.put(key, value)
            }
        }
        return dataJSON
    }
}
