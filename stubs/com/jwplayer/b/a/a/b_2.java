// Stand-in for the JW Player SDK's TimeEventType under its shrunk name b_2 (not served here); only
// what the app calls. Both names reach the same constants: b_2.X is TimeEventType.X.
package com.jwplayer.b.a.a;

import com.jwplayer.core.events.types.TimeEventType;

public interface b_2 {
    b_2 SEEK_RANGE = TimeEventType.SEEK_RANGE;
}
