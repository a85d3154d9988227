// Stand-in for the JW Player SDK's PlaybackEventType, the playback event types (not served here);
// only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.k_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.k_2;

public enum PlaybackEventType implements k_2 {
    PLAY,
    PAUSE,
    BUFFER,
    IDLE,
    WARNING,
    ERROR,
    COMPLETE,
    FIRST_FRAME,
    PLAYBACK_RATE_CHANGED
}
