package events;

import com.jwplayer.pub.api.media.ads.AdClient;

/**
 * Sent when an ad break ends; client is the ad client that played it.
 */
public class AdEvent2 {
    public final AdClient client;

    public AdEvent2(AdClient client) {
        this.client = client;
    }
}
