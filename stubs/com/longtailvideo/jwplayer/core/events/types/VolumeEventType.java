// Stand-in for the JW Player SDK's VolumeEventType, the volume event types (not served here); only
// what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.s_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.s_2;

public enum VolumeEventType implements s_2 {
    MUTE,
    VOLUME
}
