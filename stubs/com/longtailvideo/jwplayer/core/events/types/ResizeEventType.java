// Stand-in for the JW Player SDK's ResizeEventType, the resize event types (not served here); only
// what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.o_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.o_2;

public enum ResizeEventType implements o_2 {
    FULLSCREEN
}
