// Stand-in for the JW Player SDK's CaptionsEventType under its shrunk name d_2 (not served here);
// only what the app calls. Both names reach the same constants: d_2.X is CaptionsEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.CaptionsEventType;

public interface d_2 {
    d_2 CAPTIONS_LIST = CaptionsEventType.CAPTIONS_LIST;
    d_2 CAPTIONS_CHANGED = CaptionsEventType.CAPTIONS_CHANGED;
}
