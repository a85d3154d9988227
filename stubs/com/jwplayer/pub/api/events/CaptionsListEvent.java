// Stand-in for the JW Player SDK's CaptionsListEvent (not served here); only what the app calls:
// captions, the caption tracks of the current item.
package com.jwplayer.pub.api.events;

import java.util.List;

public class CaptionsListEvent {
    public final List captions;

    public CaptionsListEvent(List captions) {
        this.captions = captions;
    }
}
