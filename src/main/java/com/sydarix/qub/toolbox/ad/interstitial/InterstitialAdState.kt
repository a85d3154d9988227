package com.sydarix.qub.toolbox.ad.interstitial

import android.graphics.drawable.Drawable

internal sealed class InterstitialAdState {
    /**
     * gradientsHexList holds three parsed colour ints from one RGB: alpha 00, CC, then FF; none when the ad has no gradient.
     */
    data class Success(
            val drawable: Drawable?,
            val textMsg: String?,
            val textColor: String?,
            val gradientsHexList: List<Int>
    ) : InterstitialAdState()

    data object Finished : InterstitialAdState()
}
