package com.sydarix.qub.toolbox.ad.interstitial

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * None and Error are separate, so an empty result can be told apart from a failure.
 */
sealed class AdLoadState {
    data class Success(val ad: NativeCustomFormatAd): AdLoadState()
    data object None: AdLoadState()
    data object Error: AdLoadState()
}
