/*
 * Outcome of loading a custom-format native ad. Only success carries the ad; none and error are
 * singletons.
 */
package com.sydarix.qub.toolbox.ad.interstitial

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

sealed class AdLoadState {
    data class SuccessState(val ad: NativeCustomFormatAd): AdLoadState()
    data object NoneState: AdLoadState()
    data object ErrorState: AdLoadState()
}
