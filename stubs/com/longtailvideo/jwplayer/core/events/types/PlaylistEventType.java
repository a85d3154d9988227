// Stand-in for the JW Player SDK's PlaylistEventType, the playlist event types (not served here);
// only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.l_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.l_2;

public enum PlaylistEventType implements l_2 {
    PLAYLIST,
    PLAYLIST_ITEM,
    PLAYLIST_COMPLETE
}
