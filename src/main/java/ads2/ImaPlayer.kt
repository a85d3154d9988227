package ads2

import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.sydarix.qub.toolbox.ad.video.VideoPlayerWithAdPlayback

/**
 * Plays one IMA video ad in playerView, with the ad UI in videoContainerView. The listener hears
 * onAdStarted when the ad starts, and onDismissed once, when the ads end or fail.
 */
class ImaPlayer(
    private val playerView: VideoPlayerWithAdPlayback,
    private val videoContainerView: View,
    private val logger: Logger,
    private val listener: VideoAdEventListener
) : AdsLoader.AdsLoadedListener, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    interface Logger {
        fun log(message: String)
    }

    private val sdkFactory = ImaSdkFactory.getInstance()
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    private var playRequested = false
    private var finished = false

    fun requestAds(adTagUrl: String) {
        val container = ImaSdkFactory.createAdDisplayContainer(videoContainerView as? ViewGroup ?: playerView, playerView)
        val loader = sdkFactory.createAdsLoader(playerView.context, sdkFactory.createImaSdkSettings(), container)
        loader.addAdErrorListener(this)
        loader.addAdsLoadedListener(this)
        adsLoader = loader
        val request = sdkFactory.createAdsRequest()
        request.adTagUrl = adTagUrl
        logger.log("requesting ads: $adTagUrl")
        loader.requestAds(request)
    }

    /** Starts the ad now if it is loaded, otherwise as soon as it loads. */
    fun play() {
        playRequested = true
        adsManager?.start()
    }

    fun pause() {
        adsManager?.pause()
    }

    fun resume() {
        adsManager?.resume()
    }

    fun release() {
        adsManager?.destroy()
        adsManager = null
        adsLoader?.removeAdErrorListener(this)
        adsLoader?.removeAdsLoadedListener(this)
        adsLoader?.release()
        adsLoader = null
    }

    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        val manager = event.adsManager
        adsManager = manager
        manager.addAdErrorListener(this)
        manager.addAdEventListener(this)
        manager.init()
    }

    override fun onAdEvent(adEvent: AdEvent) {
        logger.log("event: ${adEvent.type}")
        when (adEvent.type) {
            AdEvent.AdEventType.LOADED -> if (playRequested) adsManager?.start()
            AdEvent.AdEventType.STARTED -> listener.onAdStarted()
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> finish()
            else -> {}
        }
    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        logger.log("error: ${adErrorEvent.error.message}")
        finish()
    }

    private fun finish() {
        if (finished) return
        finished = true
        listener.onDismissed()
    }
}
