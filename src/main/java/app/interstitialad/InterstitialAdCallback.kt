package app.interstitialad

interface InterstitialAdCallback {

    /**
     * Default no-op, so implementers only need to handle dismissal.
     */
    fun onAdClicked() {}

    fun onAdDismissed()
}
