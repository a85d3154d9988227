/*
 * Analytics events for playback, buffering and custom content labels.
 */
package comscore

interface ComscoreTracker {

    fun play()

    fun pause()

    fun end()

    fun startBuffering()

    fun stopBuffering()

    fun setLabels(comscoreLabels: Map<String, String>)

}
