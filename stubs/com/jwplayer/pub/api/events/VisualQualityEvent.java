// Stand-in for the JW Player SDK's VisualQualityEvent (not served here); only what the app calls.
package com.jwplayer.pub.api.events;

import quality.QualityLevel;

public class VisualQualityEvent {
    public final Mode mode;
    public final Reason reason;
    public final QualityLevel level;

    public VisualQualityEvent(Mode mode, Reason reason, QualityLevel level) {
        this.mode = mode;
        this.reason = reason;
        this.level = level;
    }

    public enum Mode {
        AUTO
    }

    public enum Reason {
        INITIAL,
        AUTO
    }
}
