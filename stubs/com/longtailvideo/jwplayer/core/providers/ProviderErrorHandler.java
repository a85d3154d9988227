// Stand-in for the JW Player SDK's ProviderErrorHandler (not served here); only what the app calls.
// The media provider tells it of each playback error after reporting it, that playback has started,
// and that a new load begins (reset).
package com.longtailvideo.jwplayer.core.providers;

public interface ProviderErrorHandler {
    void onError(Exception error);

    void onPlaying();

    void reset();
}
