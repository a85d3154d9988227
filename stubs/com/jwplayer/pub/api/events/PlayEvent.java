// Stand-in for the JW Player SDK's PlayEvent (not served here); only what the app calls.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.PlayerState;

public class PlayEvent {
    private final PlayerState oldState;

    public PlayEvent(PlayerState oldState) {
        this.oldState = oldState;
    }

    public PlayerState getOldState() {
        return oldState;
    }
}
