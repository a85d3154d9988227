// Stand-in for the JW Player SDK's base event source under its shrunk name h_2 (not served here);
// only what the app calls: c(type, listener) adds a listener for an event type, f(type, listener)
// removes it. The sources built on it hand each event to listenersOf(type).
package com.longtailvideo.jwplayer.core.a.a;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class h_2 {
    private final Map<Object, Set<Object>> listeners = new ConcurrentHashMap<>();

    /** Adds the listener for the event type; false when it was already there. */
    public boolean c(Object type, Object listener) {
        return listeners.computeIfAbsent(type, key -> new CopyOnWriteArraySet<>()).add(listener);
    }

    /** Removes the listener from the event type; false when it was not there. */
    public boolean f(Object type, Object listener) {
        Set<Object> forType = listeners.get(type);
        return forType != null && forType.remove(listener);
    }

    /** The listeners of the event type, in the order they were added. */
    public Set<Object> listenersOf(Object type) {
        Set<Object> forType = listeners.get(type);
        return forType != null ? Collections.unmodifiableSet(forType) : Collections.emptySet();
    }
}
