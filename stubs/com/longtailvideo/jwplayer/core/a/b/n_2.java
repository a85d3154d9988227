// Stand-in for the JW Player SDK's RelatedEventType under its shrunk name n_2 (not served here);
// only what the app calls. Both names reach the same constants: n_2.X is RelatedEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.RelatedEventType;

public interface n_2 {
    n_2 PLAY = RelatedEventType.PLAY;
    n_2 OPEN = RelatedEventType.OPEN;
    n_2 CLOSE = RelatedEventType.CLOSE;
}
