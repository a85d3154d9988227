// Stand-in for the JW Player SDK's AdBreakStartEvent (not served here); only what the app calls.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.media.ads.AdClient;

public class AdBreakStartEvent {
    public final AdClient adClient;

    public AdBreakStartEvent(AdClient adClient) {
        this.adClient = adClient;
    }
}
