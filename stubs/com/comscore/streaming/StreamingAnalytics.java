// Stand-in for the comScore Analytics SDK's com.comscore.streaming.StreamingAnalytics (SDK not served here): keeps the
// metadata given, the playback state the notify calls move it to and the list of those notifications in order.
package com.comscore.streaming;

import java.util.ArrayList;
import java.util.List;

public class StreamingAnalytics {
    private enum State {
        IDLE,
        PLAYING,
        PAUSED,
        BUFFERING
    }

    private final List<String> notifications = new ArrayList<>();
    private ContentMetadata metadata;
    private State state = State.IDLE;
    // The state buffering interrupted, restored when it stops.
    private State beforeBuffering = State.IDLE;

    public synchronized void setMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        notifications.add("setMetadata");
    }

    public synchronized void notifyPlay() {
        state = State.PLAYING;
        notifications.add("play");
    }

    public synchronized void notifyPause() {
        state = State.PAUSED;
        notifications.add("pause");
    }

    public synchronized void notifyEnd() {
        state = State.IDLE;
        notifications.add("end");
    }

    public synchronized void notifyBufferStart() {
        if (state != State.BUFFERING) {
            beforeBuffering = state;
            state = State.BUFFERING;
        }
        notifications.add("bufferStart");
    }

    public synchronized void notifyBufferStop() {
        if (state == State.BUFFERING) {
            state = beforeBuffering;
        }
        notifications.add("bufferStop");
    }
}
