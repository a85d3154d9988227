// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.StreamManager (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

public interface StreamManager extends BaseManager {
    List<CuePoint> getCuePoints();

    CuePoint getPreviousCuePointForStreamTime(double streamTime);
}
