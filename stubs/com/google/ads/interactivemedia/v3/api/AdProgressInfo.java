// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdProgressInfo (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

public final class AdProgressInfo {
    private final double currentTime;
    private final double duration;

    public AdProgressInfo(double currentTime, double duration) {
        this.currentTime = currentTime;
        this.duration = duration;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public double getDuration() {
        return duration;
    }
}
