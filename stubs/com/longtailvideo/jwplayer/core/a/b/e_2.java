// Stand-in for the JW Player SDK's CastEventType under its shrunk name e_2 (not served here); only
// what the app calls. Both names reach the same constants: e_2.X is CastEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.CastEventType;

public interface e_2 {
    e_2 CAST = CastEventType.CAST;
}
