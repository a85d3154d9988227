// Stand-in for the JW Player SDK's cast connection state (shrunk name) (not served here); only what
// the app calls.
package com.jwplayer.ui.b;

public enum a_2 {
    CONNECTING,
    CONNECTED,
    ERROR,
    DISCONNECTED
}
