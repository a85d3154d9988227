/*
 * Callbacks for ad playback starting and the ad dialog closing.
 */
package ads2

interface VideoAdEventListener {
    fun onAdStarted()
    fun onDismissed()
}
