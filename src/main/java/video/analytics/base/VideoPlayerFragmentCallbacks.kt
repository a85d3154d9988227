package video.analytics.base

import androidx.lifecycle.LiveData
import playererror.PlayerException

/**
 * What a video player fragment's parent takes from it: the player callbacks, plus the start of
 * playback, the start of an ad break and player errors. Its ad state is the player params the
 * fragment plays.
 */
interface VideoPlayerFragmentCallbacks : PlayerCallbacks {

    fun onAdCompleted()

    fun onAdStarted()

    override fun onPlayerError(event: PlayerException)

    override fun getAdState(): LiveData<VideoPlayerParams>

    /** The cast receiver has loaded the media. */
    fun onReceiverLoaded()

    /** The user opened the pause ad shown over the paused player. */
    fun onPauseAdOpened()
}
