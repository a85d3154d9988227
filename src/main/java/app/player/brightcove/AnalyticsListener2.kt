/*
 * Receives playback progress, seek positions, restarts and completions; positions may be null.
 */
package app.player.brightcove

interface AnalyticsListener2 {
    fun onProgressChanged(currentPosition: Long?)
    fun onSeek(newSeekPosition: Long?, oldSeekPosition: Long?)
    fun onPlaybackRestarted()
    fun onPlaybackCompleted()
}
