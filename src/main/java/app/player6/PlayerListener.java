package app.player6;

/**
 * Receives the events of a station player.
 */
public interface PlayerListener {
}
