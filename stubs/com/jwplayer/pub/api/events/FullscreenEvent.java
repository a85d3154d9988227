// Stand-in for the JW Player SDK's FullscreenEvent (not served here); only what the app calls.
package com.jwplayer.pub.api.events;

public class FullscreenEvent {
    public final boolean fullscreen;

    public FullscreenEvent(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }
}
