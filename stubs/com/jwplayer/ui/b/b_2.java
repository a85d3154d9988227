// Stand-in for the JW Player SDK's stream type (shrunk name) (not served here); only what the app
// calls.
package com.jwplayer.ui.b;

public enum b_2 {
    UNKNOWN,
    LIVE,
    DVR,
    VOD
}
