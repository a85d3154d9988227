// Stand-in for the JW Player SDK's settings holder under its shrunk name a_2 (not served here);
// only what the app calls: b forces the web player core to be copied again even when the stored
// copy is current. Off unless set.
package com.longtailvideo.jwplayer;

public final class a_2 {
    public static boolean b;

    private a_2() {
    }
}
