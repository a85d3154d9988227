// Stand-in for the JW Player SDK's VisualQualityEvent (not served here); only what the app calls.
package com.jwplayer.pub.api.events;

public class VisualQualityEvent {
    public final Mode mode;
    public final Reason reason;

    public VisualQualityEvent(Mode mode, Reason reason) {
        this.mode = mode;
        this.reason = reason;
    }

    public enum Mode {
        AUTO
    }

    public enum Reason {
        INITIAL,
        AUTO
    }
}
