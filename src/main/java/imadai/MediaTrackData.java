package imadai;

import advertising.AdTagConfig;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

/**
 * Advertising stitched into the stream by IMA DAI, with the IMA SDK settings its stream requests
 * are made with (null when none are given).
 */
public class MediaTrackData extends AdTagConfig {
    public final ImaSdkSettings imaSdkSettings;

    public MediaTrackData(List schedule, ImaSdkSettings imaSdkSettings) {
        super(schedule);
        this.imaSdkSettings = imaSdkSettings;
        this.adClient = AdClient.IMA_DAI;
    }
}
