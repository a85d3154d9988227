package registries;

import java.util.concurrent.CopyOnWriteArraySet;

import app.player.api.Player2;
import listeners.AdEventTypes;

/**
 * The listeners of the player's media events (EventType.MEDIA), kept in a plain set rather than an
 * event source. It is linked to the player it serves once that player is built.
 */
public final class MediaSet implements Player2.PlayerListener {
    public CopyOnWriteArraySet<AdEventTypes.Media> listeners;
    public Player2 player;

    @Override
    public final void handleEvent(Player2 bridge) {
        this.player = bridge;
    }
}
