// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventEmitter (SDK not served here).
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    /** Registers a listener for an event type and returns a token for off(). */
    int on(String type, EventListener listener);

    void off(String type, int token);

    void emit(String type);

    void emit(String type, Map<String, Object> properties);

    /** Emits an event whose answer, given through respond(), goes to responseListener. */
    void request(String type, Map<String, Object> properties, EventListener responseListener);

    void respond(Event event);
}
