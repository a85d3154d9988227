// Stand-in for the JW Player SDK's AdBreakEndEvent (not served here); only what the app calls.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.media.ads.AdClient;

public class AdBreakEndEvent {
    public final AdClient adClient;

    public AdBreakEndEvent(AdClient adClient) {
        this.adClient = adClient;
    }
}
