package app.interstitialad

interface InterstitialAdCallback {

    /**
     * Default no-op, so implementers only need to handle onAdShown.
     */
    fun onAdFinished() {}

    fun onAdShown()
}
