// Stand-in for the JW Player SDK's GeneralEventType under its shrunk name g_2 (not served here);
// only what the app calls. Both names reach the same constants: g_2.X is GeneralEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.GeneralEventType;

public interface g_2 {
    g_2 SETUP = GeneralEventType.SETUP;
    g_2 READY = GeneralEventType.READY;
    g_2 SETUP_ERROR = GeneralEventType.SETUP_ERROR;
}
