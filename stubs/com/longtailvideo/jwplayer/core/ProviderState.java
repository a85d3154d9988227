// Stand-in for the JW Player SDK's media provider state (not served here); only what the app calls.
package com.longtailvideo.jwplayer.core;

public enum ProviderState {
    LOADING,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETE
}
