// Stand-in for the JW Player SDK's CaptionsEventType, the captions event types (not served here);
// only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.d_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.d_2;

public enum CaptionsEventType implements d_2 {
    CAPTIONS_LIST,
    CAPTIONS_CHANGED
}
