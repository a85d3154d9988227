// Part of the Google IMA SDK stand-in (SDK not served here): the plain placeholder ad every request is
// answered with, a single pre-roll pod of one ad whose media is the ad tag itself.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

final class PlaceholderAd implements Ad, AdPodInfo {
    final AdMediaInfo mediaInfo;
    final double durationSeconds;

    PlaceholderAd(String adTagUrl, double durationSeconds) {
        this.mediaInfo = new AdMediaInfo(adTagUrl);
        this.durationSeconds = durationSeconds;
    }

    @Override
    public AdPodInfo getAdPodInfo() {
        return this;
    }

    @Override
    public int getTotalAds() {
        return 1;
    }

    @Override
    public double getTimeOffset() {
        return 0.0d;
    }

    @Override
    public double getMaxDuration() {
        return durationSeconds;
    }
}
