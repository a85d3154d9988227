// Stand-in for the JW Player SDK's ImaDaiSettings (not served here); only what the app calls.
package com.jwplayer.pub.api.media.ads.dai;

import java.util.Map;

public class ImaDaiSettings {
    public final StreamType streamType;
    public final String apiKey;
    /** Ad tag parameters sent with the stream request. */
    public Map<String, String> f;

    public ImaDaiSettings(String assetKey, StreamType streamType, String apiKey) {
        this.streamType = streamType;
        this.apiKey = apiKey;
    }

    public enum StreamType {
        HLS
    }
}
