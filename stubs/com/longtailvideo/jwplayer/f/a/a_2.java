// Stand-in for the JW Player SDK's licence edition (shrunk name) (not served here); only what the
// app calls.
package com.longtailvideo.jwplayer.f.a;

public enum a_2 {
    INVALID,
    TRIAL,
    DEVELOPER,
    LEGACY_ADS
}
