package collections;

import java.util.HashMap;

/**
 * Maps a position in one list to a value, typically a caption's place in the shown caption list to
 * the index of its track in the player.
 */
public final class IndexMap<V> extends HashMap<Integer, V> {
}
