package adplayer;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.jwplayer.pub.api.media.ads.AdPosition;

import app.webbridge.PlayerControls;
import imaads.BaseImaAdapter;
import tracking.AdPodTracker;

/**
 * The IMA client's reporter of one ad tag: the base adapter's payloads for the tag's ads, the
 * place of the ad now playing in its pod, and the ad player that plays them.
 */
public final class AdEventReporter extends BaseImaAdapter {
    public final com.longtailvideo.jwplayer.core.a.a.h_2 adsBus;
    public final com.longtailvideo.jwplayer.core.a.a.h_2 analyticsBus;
    public final AdVideoPlayer adPlayer;
    public final AdPosition position;
    public final AdPodTracker podTracker;
    public Ad currentAd;

    public AdEventReporter(String adTag, PlayerControls listener, com.longtailvideo.jwplayer.core.a.a.h_2 adsBus,
            com.longtailvideo.jwplayer.core.a.a.h_2 analyticsBus, AdVideoPlayer adPlayer, AdPosition position,
            int podSize) {
        super(listener);
        this.adTag = adTag;
        this.adsBus = adsBus;
        this.analyticsBus = analyticsBus;
        this.adPlayer = adPlayer;
        this.position = position;
        this.podTracker = new AdPodTracker(this, podSize);
    }

    /** The ad that starts is seen (adImpression); the ad player reports for this tag from now on. */
    public final void trackCurrentAd(Ad ad) {
        adPlayer.eventReporter = this;
        listener.setDescription(toJson(ad, null));
    }
}
