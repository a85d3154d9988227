// Stand-in for the JW Player SDK's SeekEventType under its shrunk name p_2 (not served here); only
// what the app calls. Both names reach the same constants: p_2.X is SeekEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.SeekEventType;

public interface p_2 {
    p_2 SEEK = SeekEventType.SEEK;
    p_2 SEEKED = SeekEventType.SEEKED;
    p_2 TIME = SeekEventType.TIME;
}
