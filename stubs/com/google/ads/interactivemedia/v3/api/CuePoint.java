// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.CuePoint (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

public interface CuePoint {
    double getStartTime();

    double getEndTime();

    boolean isPlayed();
}
