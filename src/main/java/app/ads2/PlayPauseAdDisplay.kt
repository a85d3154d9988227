/*
 * Extends the parent display so that a click on the view returned by b() toggles the current ad
 * between playing and paused. That view also takes focus whenever an ad starts playing. super.a
 * must run first, because the callback is attached to the player of the container it returns.
 */
package app.ads2

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.brightcove.ima.d_2
import com.brightcove.ima.l_2
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo

class PlayPauseAdDisplay(viewGroup: ViewGroup) : d_2(viewGroup) {
    override fun a(googleIMAVideoAdPlayer: l_2): AdDisplayContainer {
        val adDisplayContainer = super.a(googleIMAVideoAdPlayer)

        fun View.setupListeners() {
            setOnClickListener { it.onPlayPauseClick(googleIMAVideoAdPlayer, this@PlayPauseAdDisplay) }
        }

        fun AdDisplayContainer.setupCallbacks() {
            player.addCallback(object : BaseAdPlayerCallback() {
                override fun onPlay(adMediaInfo: AdMediaInfo) {
                    b().requestFocus()
                }
            })
        }
        b().setupListeners()
        // Each call to a adds another callback to the player, while the click listener is replaced
        // rather than added.
        adDisplayContainer.setupCallbacks()

        return adDisplayContainer
    }

    private fun View.onPlayPauseClick(googleIMAVideoAdPlayer: l_2, playPauseAdDisplay: PlayPauseAdDisplay) {
        fun togglePlayPause(googleIMAVideoAdPlayer: l_2, playPauseAdDisplay: PlayPauseAdDisplay) {
            // When there is no current ad media info, the click is only logged and playback state
            // stays unchanged.
            val adMediaInfo = googleIMAVideoAdPlayer.h ?: run {
                Log.e("AdPlayer", "AdMediaInfo is null, cannot pause or play the ad")
                return
            }

            // g tells whether the ad is currently playing
            if (googleIMAVideoAdPlayer.g) {
                googleIMAVideoAdPlayer.pauseAd(adMediaInfo)
            } else {
                googleIMAVideoAdPlayer.playAd(adMediaInfo)
            }
        }
        togglePlayPause(googleIMAVideoAdPlayer, playPauseAdDisplay)
    }
}
