// Stand-in for the JW Player SDK's AudioEventType under its shrunk name b_2 (not served here); only
// what the app calls. Both names reach the same constants: b_2.X is AudioEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.AudioEventType;

public interface b_2 {
    b_2 AUDIO_TRACKS = AudioEventType.AUDIO_TRACKS;
    b_2 AUDIO_TRACK_CHANGED = AudioEventType.AUDIO_TRACK_CHANGED;
}
