package app.interstitialad

import com.sydarix.qub.toolbox.ad.interstitial.AdLoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Interstitial ad contract; load progress is observed through getAdFlow() as AdLoadState values.
 */
interface InterstitialAdSource {

    fun show()

    fun isLoaded(): Boolean

    fun setCallback(scope: CoroutineScope)

    fun getAdFlow(): StateFlow<AdLoadState>
}
