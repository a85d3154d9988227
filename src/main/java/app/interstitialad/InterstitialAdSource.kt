package app.interstitialad

import com.sydarix.qub.toolbox.ad.interstitial.AdLoadState
import cz.n0_2
import fz.i0_2

/**
 * Interstitial ad contract; load progress is observed through adFlow as AdLoadState values.
 */
interface InterstitialAdSource {

    fun show()

    fun isLoaded(): Boolean

    fun setCallback(scope: n0_2)

    val adFlow: i0_2<AdLoadState>
}
