// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdPodInfo (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
    int getTotalAds();

    /** Seconds into the content where the pod plays; 0 for a pre-roll. */
    double getTimeOffset();

    double getMaxDuration();
}
