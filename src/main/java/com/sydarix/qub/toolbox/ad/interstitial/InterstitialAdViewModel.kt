/*
 * Turns the interstitial loader's state flow into UI state. setAdKeys stores the asset keys and
 * starts collecting the loader's flow in viewModelScope. A loaded ad is read through those keys
 * into a Success state: image, message, text colour and three gradient colours. That state stays
 * for the remote-configured display time and is then followed by Finished. Any other loader state
 * yields Finished at once. release stops the collection and resets the loader.
 */
package com.sydarix.qub.toolbox.ad.interstitial

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.sydarix.qub.toolbox.BaseViewModel
import app.config3.RemoteConfigSource
import app.interstitialad.InterstitialAdNativeCustomFormat
import app.interstitialad.InterstitialAdSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class InterstitialAdViewModel(
    private val configService: RemoteConfigSource,
    private val loadInterstitialAdService: InterstitialAdSource,
) : BaseViewModel() {
    private var loadJob: Job? = null
    private var nativeAd: NativeCustomFormatAd? = null
    private val mutableState = MutableLiveData<InterstitialAdState>()
    val state: LiveData<InterstitialAdState> = mutableState

    /**
     * Stores the keys before starting collection, because the collector reads these four fields
     * each time a loaded ad arrives.
     */
    fun setAdKeys(
            interstitialAdDrawableKey: String,
            interstitialAdTextMsgKey: String,
            interstitialAdTextColorKey: String,
            interstitialAdTextGradientKey: String,
    ) {
        this.drawableKey = interstitialAdDrawableKey
        this.textMsgKey = interstitialAdTextMsgKey
        this.textColorKey = interstitialAdTextColorKey
        this.textGradientKey = interstitialAdTextGradientKey
        observeInterstitialAdLoader()
    }

    private var drawableKey = ""
    private var textMsgKey = ""
    private var textColorKey = ""
    private var textGradientKey = ""

    private fun observeInterstitialAdLoader() {
        loadJob =
                viewModelScope.launch {
                    // getAdFlow returns a StateFlow, so collection first receives its current
                    // value: a NoneState or ErrorState leads straight to Finished, while a
                    // SuccessState is shown before Finished.
                    loadInterstitialAdService
                            .getAdFlow()
                            .collect { value ->
                                if (value is AdLoadState.SuccessState) {

                                    val interstitialAdData =
                                            InterstitialAdNativeCustomFormat(
                                                    value.ad.getImage(drawableKey)?.drawable,
                                                    value.ad.getText(textMsgKey)?.toString(),
                                                    value.ad.getText(textColorKey)?.toString(),
                                                    value.ad.getText(textGradientKey)?.toString()
                                            )

                                    // last six hex digits of the gradient, combined with three alpha levels
                                    val topRgb = interstitialAdData.textGradient?.substring(interstitialAdData.textGradient.length.minus(6).coerceAtLeast(0))

                                    // Example: a gradient of #1A2B3C gives #001A2B3C, #CC1A2B3C
                                    // and #FF1A2B3C. A gradient shorter than six characters gives
                                    // strings that parseColor rejects, and runCatching then leaves
                                    // the list empty.
                                    val transparentColor = "#00$topRgb"
                                    val transparentMDPI = "#CC$topRgb"
                                    val collapseColor = "#FF$topRgb"

                                    mutableState.value = InterstitialAdState.Success(
                                            interstitialAdData.drawable,
                                            interstitialAdData.text,
                                            interstitialAdData.textColor,
                                            if (topRgb == null) emptyList() else runCatching { listOf( Color.parseColor(transparentColor) ,  Color.parseColor(transparentMDPI),  Color.parseColor(collapseColor)) }.getOrDefault(emptyList())
                                    )
                                    // The delay suspends this collector, so later loader values
                                    // are not handled until the display time ends, and the
                                    // StateFlow then delivers only the latest of them.
                                    val adShowingTimeInMs: Long = configService.authConfig.interstitialAdDisplayTimeInMs.toLong()
                                    delay(adShowingTimeInMs)
                                }
                                mutableState.value = InterstitialAdState.Finished
                            }
                }
    }

    /**
     * The collector is cancelled before show() puts the loader back to NoneState, so that reset
     * does not reach this collector as another value.
     */
    fun release() {
        loadJob?.cancel()
        loadInterstitialAdService.show()
    }

    fun recordImpression() {
        nativeAd?.recordImpression()
    }

    companion object
}
