// Stand-in for the JW Player SDK's ad client (not served here); only what the app calls.
package com.jwplayer.pub.api.media.ads;

public enum AdClient {
    VAST,
    IMA,
    IMA_DAI
}
