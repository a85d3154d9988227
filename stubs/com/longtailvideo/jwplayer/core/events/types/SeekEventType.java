// Stand-in for the JW Player SDK's SeekEventType, the seek and time event types (not served here);
// only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.p_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.p_2;

public enum SeekEventType implements p_2 {
    SEEK,
    SEEKED,
    TIME
}
