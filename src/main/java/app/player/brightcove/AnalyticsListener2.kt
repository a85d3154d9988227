package app.player.brightcove

/**
 * Receives playback notifications relayed through VideoPlayerApi's notify methods; positions may
 * be null.
 */
interface AnalyticsListener2 {
    fun onPositionChanged(currentPosition: Long?)
    fun onSeekChanged(newSeekPosition: Long?, oldSeekPosition: Long?)
    fun onStart()
    fun onEnd()
}
