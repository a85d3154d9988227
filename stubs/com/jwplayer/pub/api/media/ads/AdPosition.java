// Stand-in for the JW Player SDK's ad break position (not served here); only what the app calls.
package com.jwplayer.pub.api.media.ads;

public enum AdPosition {
    PRE,
    MID,
    POST,
    API,
    UNKNOWN
}
