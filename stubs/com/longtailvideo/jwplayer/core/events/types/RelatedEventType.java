// Stand-in for the JW Player SDK's RelatedEventType, the related-content event types (not served
// here); only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.n_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.n_2;

public enum RelatedEventType implements n_2 {
    PLAY,
    OPEN,
    CLOSE
}
