package registries;

import java.util.concurrent.CopyOnWriteArraySet;

import listeners.AdEventTypes;

/**
 * The listeners of the player's cue events (EventType.CUE), kept in a plain set rather than an event
 * source; the player view makes it and the player bridge adds and removes its listeners.
 */
public final class CueSet {
    public CopyOnWriteArraySet<AdEventTypes.Cue> listeners;
}
