package video.analytics.base

import androidx.lifecycle.LiveData
import playererror.PlayerException

/**
 * Playback and ad events a player reports, plus mute and release control.
 */
interface PlayerCallbacks {

    fun onPlayerClose()

    fun onPlay()

    fun onResume2()

    fun onPause2()

    fun onComplete()

    fun onBuffering()

    fun onAdEvent(event: PlayerException)

    fun onAdClicked(): Unit

    fun getAdState(): LiveData<*>

    fun setMuted(v: Boolean)

    fun release()
}
