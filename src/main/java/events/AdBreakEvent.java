package events;

import com.jwplayer.pub.api.media.ads.AdClient;

/**
 * Sent when an ad break starts; client is the ad client that plays it.
 */
public class AdBreakEvent {
    public final AdClient client;

    public AdBreakEvent(AdClient client) {
        this.client = client;
    }
}
