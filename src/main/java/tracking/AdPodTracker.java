package tracking;

import com.google.ads.interactivemedia.v3.api.Ad;

import adplayer.AdEventReporter;

/**
 * Where the reporter's ad pod stands: the index of the ad now playing in the pod and the pod's
 * size. An ended ad moves the index on; after the pod's last ad it starts again at 0.
 */
public final class AdPodTracker {
    public final AdEventReporter reporter;
    public int adIndex;
    public int totalAds;

    public AdPodTracker(AdEventReporter reporter, int totalAds) {
        this.reporter = reporter;
        this.totalAds = totalAds;
    }

    public final void onAdEnded(Ad ad) {
        adIndex++;
        if (adIndex >= totalAds) {
            adIndex = 0;
        }
    }
}
