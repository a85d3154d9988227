// Stand-in for the JW Player SDK's GeneralEventType, the setup event types (not served here); only
// what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.g_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.g_2;

public enum GeneralEventType implements g_2 {
    SETUP,
    READY,
    SETUP_ERROR
}
