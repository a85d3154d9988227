// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.Event (SDK not served here):
// a named event with a mutable property map.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public final String type;
    public final Map<String, Object> properties = new HashMap<>();
    // Set by EventEmitter.request; respond(event) hands the event back to it.
    EventListener responder;

    public Event(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Event(" + type + ", " + properties + ")";
    }
}
