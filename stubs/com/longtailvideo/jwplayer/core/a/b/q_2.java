// Stand-in for the JW Player SDK's SharingEventType under its shrunk name q_2 (not served here);
// only what the app calls. Both names reach the same constants: q_2.X is SharingEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.SharingEventType;

public interface q_2 {
    q_2 CLICK = SharingEventType.CLICK;
    q_2 OPEN = SharingEventType.OPEN;
    q_2 CLOSE = SharingEventType.CLOSE;
}
