// Stand-in for the JW Player SDK's SharingEventType, the sharing event types (not served here);
// only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.q_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.q_2;

public enum SharingEventType implements q_2 {
    CLICK,
    OPEN,
    CLOSE
}
