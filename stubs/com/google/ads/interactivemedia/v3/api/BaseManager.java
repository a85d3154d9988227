// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.BaseManager (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

public interface BaseManager {
    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);

    void init();

    void destroy();

    AdProgressInfo getAdProgressInfo();

    Ad getCurrentAd();
}
