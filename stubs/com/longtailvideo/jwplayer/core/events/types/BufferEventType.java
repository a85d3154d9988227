// Stand-in for the JW Player SDK's BufferEventType, the buffer event types (not served here); only
// what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.c_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.c_2;

public enum BufferEventType implements c_2 {
    BUFFER_CHANGE
}
