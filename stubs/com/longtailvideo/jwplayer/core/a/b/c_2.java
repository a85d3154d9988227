// Stand-in for the JW Player SDK's BufferEventType under its shrunk name c_2 (not served here);
// only what the app calls. Both names reach the same constants: c_2.X is BufferEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.BufferEventType;

public interface c_2 {
    c_2 BUFFER_CHANGE = BufferEventType.BUFFER_CHANGE;
}
