// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (SDK not served here): the ad lifecycle
// callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }
}
