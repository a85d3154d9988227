// Stand-in for the JW Player SDK's CastEventType, the cast event types (not served here); only what
// the app calls. The code also names it by its shrunk name com.longtailvideo.jwplayer.core.a.b.e_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.e_2;

public enum CastEventType implements e_2 {
    CAST
}
