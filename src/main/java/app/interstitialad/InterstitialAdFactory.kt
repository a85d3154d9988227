package app.interstitialad

import com.sydarix.qub.toolbox.InterstitialAdDirections
import x4.w_2

internal abstract class InterstitialAdFactory {
    companion object {
        /**
         * Each call reads InterstitialAdDirections.adService; nothing is cached here.
         */
        fun getAdService(): w_2 = InterstitialAdDirections.adService
    }
}
