// Stand-in for the JW Player SDK's AudioEventType, the audio track event types (not served here);
// only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.b_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.b_2;

public enum AudioEventType implements b_2 {
    AUDIO_TRACKS,
    AUDIO_TRACK_CHANGED
}
