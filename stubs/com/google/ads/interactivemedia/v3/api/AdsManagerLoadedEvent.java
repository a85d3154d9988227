// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

public final class AdsManagerLoadedEvent {
    private final AdsManager adsManager;
    private final StreamManager streamManager;

    public AdsManagerLoadedEvent(AdsManager adsManager, StreamManager streamManager) {
        this.adsManager = adsManager;
        this.streamManager = streamManager;
    }

    /** Null for a stream (DAI) request. */
    public AdsManager getAdsManager() {
        return adsManager;
    }

    /** Null for an ads request. */
    public StreamManager getStreamManager() {
        return streamManager;
    }
}
