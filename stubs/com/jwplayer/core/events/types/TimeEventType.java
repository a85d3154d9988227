// Stand-in for the JW Player SDK's TimeEventType, the seek range event types (not served here);
// only what the app calls. The code also names it by its shrunk name com.jwplayer.b.a.a.b_2.
package com.jwplayer.core.events.types;

import com.jwplayer.b.a.a.b_2;

public enum TimeEventType implements b_2 {
    SEEK_RANGE
}
