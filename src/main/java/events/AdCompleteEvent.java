package events;

import com.jwplayer.pub.api.media.ads.AdClient;

/**
 * Sent when an ad has played to its end.
 */
public class AdCompleteEvent {
    public final AdClient adClient;

    public AdCompleteEvent(AdClient adClient) {
        this.adClient = adClient;
    }
}
