// Stand-in for the JW Player SDK's PipEventType under its shrunk name j_2 (not served here); only
// what the app calls. Both names reach the same constants: j_2.X is PipEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.PipEventType;

public interface j_2 {
    j_2 OPEN = PipEventType.OPEN;
    j_2 CLOSE = PipEventType.CLOSE;
}
