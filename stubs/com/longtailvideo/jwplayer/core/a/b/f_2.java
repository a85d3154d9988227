// Stand-in for the JW Player SDK's ControlsEventType under its shrunk name f_2 (not served here);
// only what the app calls. Both names reach the same constants: f_2.X is ControlsEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.ControlsEventType;

public interface f_2 {
    f_2 CONTROLS = ControlsEventType.CONTROLS;
    f_2 CONTROLBAR_VISIBILITY = ControlsEventType.CONTROLBAR_VISIBILITY;
    f_2 DISPLAY_CLICK = ControlsEventType.DISPLAY_CLICK;
}
