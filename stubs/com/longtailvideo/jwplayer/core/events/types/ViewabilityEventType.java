// Stand-in for the JW Player SDK's ViewabilityEventType, the viewability event types (not served
// here); only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.r_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.r_2;

public enum ViewabilityEventType implements r_2 {
    VIEWABLE
}
