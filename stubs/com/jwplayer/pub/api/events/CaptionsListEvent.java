// Stand-in for the JW Player SDK's CaptionsListEvent (not served here); only what the app calls:
// captions, the caption tracks of the current item, and the index of the one shown.
package com.jwplayer.pub.api.events;

import app.player.api.Player2;

import java.util.List;

public class CaptionsListEvent {
    public final List captions;
    public final int currentTrack;

    public CaptionsListEvent(List captions) {
        this(null, captions, 0);
    }

    public CaptionsListEvent(Player2 player, List captions, int currentTrack) {
        this.captions = captions;
        this.currentTrack = currentTrack;
    }
}
