/*
 * Declares an event client that sends JSON events, subscribes to channels, listens to named events
 * and takes a JsonDataListener.
 */
package channel

import media.callbacks.JsonDataListener
import org.json.JSONObject

interface ChannelClient {
    
    fun sendEvent(event: String, data: JSONObject, keys: List<JSONObject>?)
    
    fun clear()
    
    fun subscribe(vararg channelsToAdd: String)
    
    fun listenTo(event: String)
    
    fun setEventListener(listener: JsonDataListener)
}
