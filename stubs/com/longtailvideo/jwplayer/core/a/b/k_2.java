// Stand-in for the JW Player SDK's PlaybackEventType under its shrunk name k_2 (not served here);
// only what the app calls. Both names reach the same constants: k_2.X is PlaybackEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.PlaybackEventType;

public interface k_2 {
    k_2 PLAY = PlaybackEventType.PLAY;
    k_2 PAUSE = PlaybackEventType.PAUSE;
    k_2 BUFFER = PlaybackEventType.BUFFER;
    k_2 IDLE = PlaybackEventType.IDLE;
    k_2 WARNING = PlaybackEventType.WARNING;
    k_2 ERROR = PlaybackEventType.ERROR;
    k_2 COMPLETE = PlaybackEventType.COMPLETE;
    k_2 FIRST_FRAME = PlaybackEventType.FIRST_FRAME;
    k_2 PLAYBACK_RATE_CHANGED = PlaybackEventType.PLAYBACK_RATE_CHANGED;
}
