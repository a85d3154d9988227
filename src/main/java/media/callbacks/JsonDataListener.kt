/*
 * Listener for named JSON payloads, which may be null, and a close notice.
 */
package media.callbacks

import org.json.JSONObject

interface JsonDataListener {
    fun onJsonData(name: String, data: JSONObject?)
    fun onClose()
}
