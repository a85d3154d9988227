package app.videodetails

/**
 * What the player error view asks of its screen: leave the player (onRetry) or load the content
 * again (onReload).
 */
interface VideoPlayerErrorListener {
    fun onRetry()

    fun onReload()
}
