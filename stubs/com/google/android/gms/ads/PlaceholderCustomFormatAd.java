// Stand-in for Google Mobile Ads' SDK (not served here): the plain placeholder ad a custom-format load is answered
// with. It has no assets; it tells the ad listener of its impressions and clicks.
package com.google.android.gms.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

final class PlaceholderCustomFormatAd implements NativeCustomFormatAd {
    private final String formatId;
    private final AdListener adListener;
    private final OnCustomClickListener clickListener;

    PlaceholderCustomFormatAd(String formatId, AdListener adListener, OnCustomClickListener clickListener) {
        this.formatId = formatId;
        this.adListener = adListener;
        this.clickListener = clickListener;
    }

    @Override
    public CharSequence getText(String assetName) {
        return null;
    }

    @Override
    public NativeAd.Image getImage(String assetName) {
        return null;
    }

    @Override
    public void recordImpression() {
        adListener.onAdImpression();
    }

    @Override
    public void performClick(String assetName) {
        if (clickListener != null) {
            clickListener.onCustomClick(this, assetName);
        }
        adListener.onAdClicked();
        adListener.onAdOpened();
    }
}
