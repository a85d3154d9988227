// Stand-in for the JW Player SDK's licensed feature (shrunk name) (not served here); only what the
// app calls.
package com.longtailvideo.jwplayer.f.a;

public enum c_2 {
    SETUP
}
