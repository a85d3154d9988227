package advertising;

import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

/**
 * The advertising block of the player's configuration: the ad client and the ad breaks to play.
 * The kind of client is told by the subclass.
 */
public class AdTagConfig {
    public final List schedule;
    /** Set by the subclass. */
    public AdClient adClient;

    public AdTagConfig(List schedule) {
        this.schedule = schedule;
    }
}
