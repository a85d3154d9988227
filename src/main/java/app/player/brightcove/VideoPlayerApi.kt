/*
 * Controls one attached video view for a player screen. It exposes the view's duration, position
 * and playing state, loads videos into it and drives pause, play, seek and stop. It also connects
 * a cast listener and an analytics listener, which release lets go of again.
 */
package app.player.brightcove

import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import video.analytics.base.VideoPlayerParams

interface VideoPlayerApi {

    val duration: Long?
    val currentPosition: Long?
    val isPlaying: Boolean
    val isAutoPlay: Boolean

    fun notifyPosition(currentPosition: Long?)
    fun notifySeek(newSeekPosition: Long?, oldSeekPosition: Long?)
    fun notifyStart()
    fun notifyEnd()
    fun loadVideo(video: Video)
    fun setPlayerParams(videoPlayerParams: VideoPlayerParams)
    fun setCastListener(listener: CastListener)
    fun attachVideoView(videoView: BaseVideoView?, isAutoPlay: Boolean, seekPositionPercent: Double?)
    fun detachAnalyticsListener()
    fun setAnalyticsListener(analyticsListener: AnalyticsListener2)
    fun disconnectCast()
    fun pause()
    fun play()
    fun seekTo(millis: Long)
    fun stop()
    /** Lets go of the video view and of the cast and analytics listeners. */
    fun release()
}
