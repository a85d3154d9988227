// Stand-in for the JW Player SDK's ResizeEventType under its shrunk name o_2 (not served here);
// only what the app calls. Both names reach the same constants: o_2.X is ResizeEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.ResizeEventType;

public interface o_2 {
    o_2 FULLSCREEN = ResizeEventType.FULLSCREEN;
}
