package app.player6;

/**
 * Values of a remote media item's status, as the players keep them.
 */
public final class ContentSource {
    private ContentSource() {
    }

    /**
     * A duration in ms as an int: a missing or negative one (-1) stays -1, and one too long for an
     * int is held at Integer.MAX_VALUE.
     */
    public static int durationToInt(long durationMs) {
        if (durationMs < 0) {
            return -1;
        }
        return (int) Math.min(durationMs, Integer.MAX_VALUE);
    }
}
