package advertising;

import adconfig.AdSettings;

import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

/**
 * Advertising played by the player itself from VAST ad tags; the player then shows its own ad
 * overlay.
 */
public class VastAdConfig extends AdTagConfig {
    /** Its Open Measurement settings; null when none are given. */
    public AdSettings adSettings;

    public VastAdConfig(List schedule) {
        super(schedule);
        this.adClient = AdClient.VAST;
    }
}
