// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdErrorEvent (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {
    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
