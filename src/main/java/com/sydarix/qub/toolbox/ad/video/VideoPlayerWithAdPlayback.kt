package com.sydarix.qub.toolbox.ad.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/**
 * The view the video ad plays in. It is the ad player IMA drives: it keeps the loaded ad and
 * whether it plays, and reports loading, playing, pausing and resuming to the callbacks.
 */
class VideoPlayerWithAdPlayback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), VideoAdPlayer {

    private val callbacks = mutableListOf<VideoAdPlayer.VideoAdPlayerCallback>()
    private var currentAd: AdMediaInfo? = null
    private var playing = false
    private var paused = false

    override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.remove(callback)
    }

    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo?) {
        currentAd = adMediaInfo
        playing = false
        paused = false
        callbacks.toList().forEach { it.onLoaded(adMediaInfo) }
    }

    /** Plays the loaded ad, or plays a paused one on (reported as a resume). */
    override fun playAd(adMediaInfo: AdMediaInfo) {
        if (adMediaInfo != currentAd || playing) return
        playing = true
        if (paused) {
            paused = false
            callbacks.toList().forEach { it.onResume(adMediaInfo) }
        } else {
            callbacks.toList().forEach { it.onPlay(adMediaInfo) }
        }
    }

    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        if (adMediaInfo != currentAd || !playing) return
        playing = false
        paused = true
        callbacks.toList().forEach { it.onPause(adMediaInfo) }
    }

    override fun stopAd(adMediaInfo: AdMediaInfo) {
        if (adMediaInfo != currentAd) return
        currentAd = null
        playing = false
        paused = false
    }
}
