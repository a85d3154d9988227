// Stand-in for the JW Player SDK's PauseEvent (not served here); only what the app calls.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.PlayerState;

public class PauseEvent {
    private final PlayerState oldState;

    public PauseEvent(PlayerState oldState) {
        this.oldState = oldState;
    }

    public PlayerState getOldState() {
        return oldState;
    }
}
