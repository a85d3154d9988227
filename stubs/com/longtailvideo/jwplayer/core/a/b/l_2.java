// Stand-in for the JW Player SDK's PlaylistEventType under its shrunk name l_2 (not served here);
// only what the app calls. Both names reach the same constants: l_2.X is PlaylistEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;

public interface l_2 {
    l_2 PLAYLIST = PlaylistEventType.PLAYLIST;
    l_2 PLAYLIST_ITEM = PlaylistEventType.PLAYLIST_ITEM;
    l_2 PLAYLIST_COMPLETE = PlaylistEventType.PLAYLIST_COMPLETE;
}
