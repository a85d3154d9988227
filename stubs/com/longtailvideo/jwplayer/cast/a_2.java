// Stand-in for the JW Player SDK's cast preferences under its shrunk name a_2 (not served here);
// only what the app calls: made from the player's script host, which the cast parts report to.
package com.longtailvideo.jwplayer.cast;

import com.longtailvideo.jwplayer.core.g_2;

public class a_2 {
    public final g_2 scriptHost;

    public a_2(g_2 scriptHost) {
        this.scriptHost = scriptHost;
    }
}
