// Stand-in for the JW Player SDK's ControlsEventType, the controls event types (not served here);
// only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.f_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.f_2;

public enum ControlsEventType implements f_2 {
    CONTROLS,
    CONTROLBAR_VISIBILITY,
    DISPLAY_CLICK
}
