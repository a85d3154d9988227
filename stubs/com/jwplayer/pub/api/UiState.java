// Stand-in for the JW Player SDK's UI state (not served here); only what the app calls.
package com.jwplayer.pub.api;

public enum UiState {
    UNSET,
    IDLE,
    LOADING,
    PLAYING,
    PAUSED,
    COMPLETE,
    ERROR
}
