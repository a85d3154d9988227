// Stand-in for the JW Player SDK's AdBreakStartEvent (not served here); only what the app calls.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;

import java.util.List;

public class AdBreakStartEvent {
    public final AdClient adClient;
    /** The ads' verification resources (verification.AdVerification), their position and skip offset. */
    public final List ads;
    public final AdPosition position;
    public final Integer skipOffset;

    public AdBreakStartEvent(AdClient adClient) {
        this(adClient, null, null, null);
    }

    public AdBreakStartEvent(AdClient adClient, List ads, AdPosition position, Integer skipOffset) {
        this.adClient = adClient;
        this.ads = ads;
        this.position = position;
        this.skipOffset = skipOffset;
    }
}
