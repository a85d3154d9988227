// Stand-in for the JW Player SDK's PipEventType, the picture-in-picture event types (not served
// here); only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.j_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.j_2;

public enum PipEventType implements j_2 {
    OPEN,
    CLOSE
}
