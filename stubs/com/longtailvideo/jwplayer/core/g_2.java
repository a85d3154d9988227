// Stand-in for the JW Player SDK's web player core under its shrunk name g_2 (not served here);
// only what the app calls. b(script, returnAsCallback, queue, features) runs a script in the web
// player; the app's script hosts say how. a(script) runs one that needs no licensed feature,
// held until the player has loaded.
package com.longtailvideo.jwplayer.core;

import com.longtailvideo.jwplayer.f.a.c_2;

public abstract class g_2 {
    public abstract void b(String script, boolean returnAsCallback, boolean queue, c_2... features);

    public void a(String script) {
        b(script, false, true);
    }
}
