/*
 * Holds the PlayerHost for a PlayerListener and declares no methods of its own.
 */
package app.player6;

public final class PlayerListenerAdapter implements PlayerListener {

    public final PlayerHost player;

    public PlayerListenerAdapter(PlayerHost player) {
        this.player = player;
    }
}
