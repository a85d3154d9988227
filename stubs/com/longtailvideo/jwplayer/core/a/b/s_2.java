// Stand-in for the JW Player SDK's VolumeEventType under its shrunk name s_2 (not served here);
// only what the app calls. Both names reach the same constants: s_2.X is VolumeEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.VolumeEventType;

public interface s_2 {
    s_2 MUTE = VolumeEventType.MUTE;
    s_2 VOLUME = VolumeEventType.VOLUME;
}
