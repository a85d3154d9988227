// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.Ad (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    AdPodInfo getAdPodInfo();
}
