/*
 * Listener for playback start, progress updates passed as strings, and a finish reason.
 */
package media.callbacks

interface PlaybackListener {

    fun onStart()
    fun onUpdate(currentPosition: String, duration: String, currentState: String)
    fun onFinish(reason:String)
}
