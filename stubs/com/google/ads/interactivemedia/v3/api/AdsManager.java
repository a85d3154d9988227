// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdsManager (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

public interface AdsManager extends BaseManager {
    void start();

    void skip();

    void pause();

    void resume();

    /** Seconds of the content at which ad breaks play; 0 is a pre-roll. */
    List<Float> getAdCuePoints();
}
