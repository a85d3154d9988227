package app.player6;

/**
 * The player that a PlayerListenerAdapter reports to; refresh brings its state up to date with the
 * underlying player.
 */
public interface PlayerHost {
    void refresh();
}
