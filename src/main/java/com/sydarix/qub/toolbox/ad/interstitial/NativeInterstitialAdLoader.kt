/*
 * Loads one native custom-format interstitial through the Google Mobile Ads AdLoader and publishes
 * the outcome as a StateFlow that starts at NoneState. setCallback reads the unit and format ids
 * from remote config and starts the request. Its success and failure listeners move the state to
 * SuccessState or ErrorState, and show() returns it to NoneState. isLoaded decides from remote
 * config and a stored timestamp whether an interstitial may appear now.
 */
package com.sydarix.qub.toolbox.ad.interstitial

import android.annotation.SuppressLint
import android.content.Context
import time.Clock2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import app.config3.RemoteConfigSource
import app.interstitialad.InterstitialAdSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.prefs.SettingsStore

class NativeInterstitialAdLoader(
    private val context: Context,
    private val configService: RemoteConfigSource,
    private val propertiesService: SettingsStore,
    private val clock: Clock2
) : InterstitialAdSource {

    /**
     * Single source for getAdFlow; each new value replaces the previous one, so collectors see
     * only the latest outcome.
     */
    private val adState = MutableStateFlow<AdLoadState>(AdLoadState.NoneState)

    @SuppressLint("VisibleForTests")
    override fun setCallback(coroutineScope: CoroutineScope) {
        val combinedConfig = configService.authConfig

        AdLoader.Builder(
            context,
            combinedConfig.interstitialAdUnitId
        )
            .forCustomFormatAd(
                combinedConfig.interstitialAdFormatId,
                { ad -> adState.value = AdLoadState.SuccessState(ad) },
                null
            )
            .withAdListener(object : AdListener() {
                // A failed load sets ErrorState, which the view model handles like any non-success
                // value by finishing at once.
                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    super.onAdFailedToLoad(loadError)
                    adState.value = AdLoadState.ErrorState
                }
            }).build().loadAd(AdRequest.Builder().build())
    }

    override fun isLoaded(): Boolean {
        val combinedConfig = configService.authConfig
        if (combinedConfig.interstitialAdEnabled) {
            // Inside the enabled branch this test passes only when interstitialAdOverriddenByCode
            // is set; otherwise the ad is allowed with no rate limit.
            if (!combinedConfig.interstitialAdEnabled || combinedConfig.interstitialAdOverriddenByCode) {
                // allow at most one interstitial per configured number of minutes
                val interstitialAdMinutesRate = combinedConfig.interstitialAdMinutesRate
                val thisMoment = clock.currentTimeMillis()

                val adLastTimeInterstitialShown =
                    propertiesService.getLong("AD_LAST_TIME_INTERSTITIAL_SHOWN", 0L)

                // Example: with a rate of 5 the window is 300000 ms. If the ad was last shown at
                // 1000000, a check at 1300001 passes and stores the new time, while one at 1300000
                // returns false. With no stored time the default 0 lets the first check pass.
                if (thisMoment - (adLastTimeInterstitialShown
                        ?: 0L) > interstitialAdMinutesRate * 60 * 1000
                ) {
                    // Saving here means a true result itself counts as a showing and restarts the
                    // window.
                    propertiesService.putLong(
                        "AD_LAST_TIME_INTERSTITIAL_SHOWN",
                        thisMoment
                    )
                    return true
                } else {
                    return false
                }
            } else {
                return true
            }
        } else {
            return false
        }
    }

    override fun getAdFlow(): StateFlow<AdLoadState> {
        return adState.asStateFlow()
    }

    /**
     * Resetting to NoneState drops the held ad, so a later collector of getAdFlow finishes at once
     * instead of showing it again.
     */
    override fun show() {
        adState.value = AdLoadState.NoneState
    }

}
