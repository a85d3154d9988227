// Stand-in for the JW Player SDK's ViewabilityEventType under its shrunk name r_2 (not served
// here); only what the app calls. Both names reach the same constants: r_2.X is
// ViewabilityEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.ViewabilityEventType;

public interface r_2 {
    r_2 VIEWABLE = ViewabilityEventType.VIEWABLE;
}
