package ima;

import advertising.AdTagConfig;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

/**
 * Advertising played natively by the IMA SDK from the schedule's ad tags, with the IMA SDK
 * settings it is configured with (null when none are given).
 */
public class AdResponseData extends AdTagConfig {
    public final ImaSdkSettings sdkSettings;

    public AdResponseData(List schedule, ImaSdkSettings sdkSettings) {
        super(schedule);
        this.sdkSettings = sdkSettings;
        this.adClient = AdClient.IMA;
    }
}
