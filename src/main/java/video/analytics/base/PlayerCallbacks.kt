/*
 * Events a player reports to its host: playback changes, errors, ad clicks, fullscreen and close,
 * plus an observable ad state and release.
 */
package video.analytics.base

import androidx.lifecycle.LiveData
import playererror.PlayerException

interface PlayerCallbacks {

    fun onPlayerClose()

    fun onPlaybackStarted()

    fun onResume2()

    fun onPlaybackPaused()

    fun onComplete()

    fun onBuffering()

    fun onPlayerError(event: PlayerException)

    fun onAdClicked(): Unit

    fun getAdState(): LiveData<*>

    fun onFullscreenChanged(isFullscreen: Boolean)

    fun release()
}
