// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventEmitterImpl (SDK not served
// here): dispatches each emitted event synchronously, in registration order, to the listeners of its type.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final Map<String, LinkedHashMap<Integer, EventListener>> listeners = new HashMap<>();
    private int nextToken = 1;

    @Override
    public synchronized int on(String type, EventListener listener) {
        int token = nextToken++;
        LinkedHashMap<Integer, EventListener> forType = listeners.get(type);
        if (forType == null) {
            forType = new LinkedHashMap<>();
            listeners.put(type, forType);
        }
        forType.put(token, listener);
        return token;
    }

    @Override
    public synchronized void off(String type, int token) {
        LinkedHashMap<Integer, EventListener> forType = listeners.get(type);
        if (forType != null) {
            forType.remove(token);
        }
    }

    @Override
    public void emit(String type) {
        emit(type, null);
    }

    @Override
    public void emit(String type, Map<String, Object> properties) {
        Event event = new Event(type);
        if (properties != null) {
            event.properties.putAll(properties);
        }
        dispatch(event);
    }

    @Override
    public void request(String type, Map<String, Object> properties, EventListener responseListener) {
        Event event = new Event(type);
        if (properties != null) {
            event.properties.putAll(properties);
        }
        event.responder = responseListener;
        dispatch(event);
    }

    @Override
    public void respond(Event event) {
        EventListener responder = event.responder;
        // An event answers once; a second respond finds no responder.
        event.responder = null;
        if (responder != null) {
            responder.processEvent(event);
        }
    }

    private void dispatch(Event event) {
        List<EventListener> targets;
        synchronized (this) {
            LinkedHashMap<Integer, EventListener> forType = listeners.get(event.type);
            if (forType == null) {
                return;
            }
            // A copy, so listeners may register or unregister while the event is delivered.
            targets = new ArrayList<>(forType.values());
        }
        for (EventListener listener : targets) {
            listener.processEvent(event);
        }
    }
}
